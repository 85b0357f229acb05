/*
 * A node that splits an integer attribute at splitValue into a '<=' edge and a '>' edge.
 */
package be.tortafen.starclassifier;

public class DecisionNodeNumeric extends DecisionNode
{
	int splitValue;
	
	public DecisionNodeNumeric(String attribute, int splitValue)
	{
		super(attribute);
		this.splitValue = splitValue;
	}

	public String getCondition()
	{
		return getCondition("<=");
	}
	
	public String getCondition(String edge)
	{
		if(edge.equals(">")) {
			return getName() + " > " + splitValue;
		} else {
			return getName() + " <= " + splitValue;
		}
	}
	
	/**
	 * The value must parse as an int or NumberFormatException is thrown; with split 10, "10" takes
	 * the '<=' child and "11" the '>' child.
	 */
	public DecisionTree classifyByValue(String value)
	{
		if(Integer.parseInt(value) <= splitValue) {
			return classify("<=");
		} else {
			return classify(">");
		}
	}
}
