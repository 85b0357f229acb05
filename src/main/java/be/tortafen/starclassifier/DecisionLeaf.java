/*
 * A tree leaf holding the class it predicts, how many training examples reached it and how many of
 * those it misclassified.
 */
package be.tortafen.starclassifier;

public class DecisionLeaf extends DecisionTree
{
	private boolean isDefaultClass;
	private double total, error;
	
	public DecisionLeaf(String name, boolean isDefaultClass, double total, double error) 
	{
		super(name);
		this.isDefaultClass = isDefaultClass;
		this.total = total;
		this.error = error;
	}
	
	public boolean isDefaultClass()
	{
		return isDefaultClass;
	}

	public double getNumberOfExamples() 
	{
		return total;
	}

	public double getNumberOfIncorrectExamples() 
	{
		return error;
	}

	/**
	 * Misclassified examples are counted as the other class: total 31 with error 4 gives 27
	 * default examples on a default-class leaf, and 4 on any other leaf.
	 */
	public double getNumberOfExamplesInDefaultClass() 
	{
		if(isDefaultClass) {
			return total - error;
		} else {
			return error;
		}
	}

	public int size() 
	{
		return 1;
	}

	public String toString(String prefix) 
	{
		return prefix + getName() 
			+ " (" + getNumberOfExamples() 
			+ (getNumberOfIncorrectExamples() > 0 ? "/" + getNumberOfIncorrectExamples() : "") 
			+ ")\n";
	}

	/**
	 * The prefix is ignored because the parent writes the leaf after its own condition on the same
	 * line.
	 */
	public String toWekaString(String prefix) 
	{
		return getName() 
		+ " (" + getNumberOfExamples() 
		+ (getNumberOfIncorrectExamples() > 0 ? "/" + getNumberOfIncorrectExamples() : "") 
		+ ")\n";
	}
}
