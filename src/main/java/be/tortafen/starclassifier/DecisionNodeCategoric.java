/*
 * A node whose edges are the attribute's literal values, adding nothing to DecisionNode.
 */
package be.tortafen.starclassifier;

public class DecisionNodeCategoric extends DecisionNode
{
	public DecisionNodeCategoric(String attribute)
	{
		super(attribute);
	}
}
