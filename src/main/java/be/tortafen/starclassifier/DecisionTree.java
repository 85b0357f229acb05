/*
 * Base type of the tree: every node has a name, which is the tested attribute for inner nodes and
 * the class for leaves, and subclasses supply printing, size and example counts.
 */
package be.tortafen.starclassifier;

public abstract class DecisionTree
{
	private String name;
	
	public DecisionTree(String name)
	{
		this.name = name;
	}
	
	public String getName()
	{
		return name;
	}
	
	/**
	 * Both no-argument forms print from the root with an empty prefix.
	 */
	public String toString()
	{
		return toString("");
	}
	
	public String toWekaString()
	{
		return toWekaString("");
	}
	
	public abstract String toString(String prefix);
	public abstract String toWekaString(String prefix);
	public abstract int size();
	public abstract double getNumberOfExamples();
	public abstract double getNumberOfIncorrectExamples();
	public abstract double getNumberOfExamplesInDefaultClass();
}
