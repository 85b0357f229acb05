/*
 * An inner node that tests one attribute and maps each edge label to a child subtree. Size and all
 * example counts are summed recursively over the children, so a node's counts are those of the
 * leaves below it. Edges are kept twice: the table gives lookup by label, and the vector keeps
 * insertion order for printing.
 */
package be.tortafen.starclassifier;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public abstract class DecisionNode extends DecisionTree
{
	/**
	 * Adding a label twice appends it here again but replaces the child in the table, so printing
	 * then shows the newer child twice.
	 */
	private Vector<String> edgesInOrder = new Vector<String>();
	private Hashtable<String, DecisionTree> children = new Hashtable<String, DecisionTree>();
	
	public DecisionNode(String attribute)
	{
		super(attribute);
	}
	
	public String getCondition()
	{
		return getName();
	}
	
	public String getCondition(String edge)
	{
		return getName() + " = " + edge;
	}
	
	public void addChild(String edge, DecisionTree child)
	{
		edgesInOrder.add(edge);
		children.put(edge, child);
	}
	
	/**
	 * Keys come in the hashtable's own order, not the order in which they were added.
	 */
	public Enumeration<String> getChildren()
	{
		return children.keys();
	}
	
	/**
	 * Returns null when no child has this edge label.
	 */
	public DecisionTree classify(String value)
	{
		return children.get(value);
	}
	
	/**
	 * Counts leaves only: two leaf children plus a subtree holding three leaves give size 5.
	 */
	public int size() 
	{
		Enumeration<String> e = children.keys();
		int size = 0;
		while(e.hasMoreElements()) {
			String edge = e.nextElement();
			size += children.get(edge).size();
		}
		return size;
	}

	public double getNumberOfExamples() 
	{
		Enumeration<String> e = children.keys();
		double n = 0;
		while(e.hasMoreElements()) {
			String edge = e.nextElement();
			n += children.get(edge).getNumberOfExamples();
		}
		return n;
	}

	public double getNumberOfIncorrectExamples() 
	{
		Enumeration<String> e = children.keys();
		double n = 0;
		while(e.hasMoreElements()) {
			String edge = e.nextElement();
			n += children.get(edge).getNumberOfIncorrectExamples();
		}
		return n;
	}

	public double getNumberOfExamplesInDefaultClass() 
	{
		Enumeration<String> e = children.keys();
		double n = 0;
		while(e.hasMoreElements()) {
			String edge = e.nextElement();
			n += children.get(edge).getNumberOfExamplesInDefaultClass();
		}
		return n;
	}

	public String toString(String prefix)
	{
		String result = "";
		for(int i = 0; i < edgesInOrder.size(); i++) {
			String edge = edgesInOrder.get(i);
			result += prefix + getCondition(edge)
					+ "\n" + children.get(edge).toString(prefix + "   ");
		}		
		return result;
	}
	
	/**
	 * Leaf children go on the condition line after ': ', while inner children start a new line
	 * with '|   ' added to the prefix, giving a pipe-indented layout.
	 */
	public String toWekaString(String prefix)
	{
		String result = "";
		for(int i = 0; i < edgesInOrder.size(); i++) {
			String edge = edgesInOrder.get(i);
			result += prefix + getCondition(edge);
			if(children.get(edge) instanceof DecisionLeaf) {
				result += ": " + children.get(edge).toWekaString();
			} else {
				result += "\n" + children.get(edge).toWekaString(prefix + "|   ");
			}
		}		
		return result;
	}
}
