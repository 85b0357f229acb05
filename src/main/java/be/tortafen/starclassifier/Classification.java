/*
 * Holds the example counts that reached a tree position and turns them into the fraction that
 * falls in the default class.
 */
package be.tortafen.starclassifier;

public class Classification
{
	private double numberOfExamples, numberOfExamplesInDefaultClass;

	public Classification(double numberOfExamples, double numberOfExamplesInDefaultClass)
	{
		this.numberOfExamples = numberOfExamples;
		this.numberOfExamplesInDefaultClass = numberOfExamplesInDefaultClass;
	}

	/**
	 * For example, 40 examples with 10 in the default class give 0.25; zero examples give NaN
	 * under double division.
	 */
	public double getDefaultClassProbability()
	{
		return numberOfExamplesInDefaultClass / numberOfExamples;
	}
}
