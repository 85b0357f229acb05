/*
 * Parsed form of one tree line: its depth, the attribute tested, either an operator with an
 * integer split or a categoric value, and optional leaf data. The loader creates one per line, and
 * the tree builder reads level, type, edge label and leaf fields to place children.
 */
package be.tortafen.starclassifier;

/**
 * Represents a single line of a decision tree
 * as rendered by WEKA.
 */
public class NodeLineRepresentation
{
	/**
	 * Type codes returned by getType; which constructor is used fixes the type.
	 */
	public static final int NUMERIC_NODE = 1;
	public static final int CATEGORIC_NODE = 2;
	
	private boolean hasLeaf = false;
	private int nodeType;
	private int level;
	private String attribute, value, operator;
	private int splitValue;
	private String className;
	private double total, error;
	
	/**
	 * Numeric form: value stays null, and the edge label comes from the operator.
	 */
	public NodeLineRepresentation(int level, String attribute, String operator, int splitValue)
	{
		this.nodeType = NodeLineRepresentation.NUMERIC_NODE;
		this.level = level;
		this.attribute = attribute;
		this.operator = operator;
		this.splitValue = splitValue;
	}
	
	/**
	 * Categoric form: operator stays null and splitValue 0, so callers check getType before
	 * reading them.
	 */
	public NodeLineRepresentation(int level, String attribute, String value)
	{
		this.nodeType = NodeLineRepresentation.CATEGORIC_NODE;
		this.level = level;
		this.attribute = attribute;
		this.value = value;
	}
	
	/**
	 * Without this call hasLeaf stays false and className stays null.
	 */
	public void setLeaf(String className, double total, double error)
	{
		hasLeaf = true;
		this.className = className;
		this.total = total;
		this.error = error;
	}

	public int getType()
	{
		return nodeType;
	}
	
	public String getAttribute()
	{
		return attribute;
	}
	
	public int getSplitValue()
	{
		return splitValue;
	}
	
	public int getLevel()
	{
		return level;
	}
	
	public boolean hasLeaf()
	{
		return hasLeaf;
	}
	
	public String getClassName()
	{
		return className;
	}
	
	public double getTotal()
	{
		return total;
	}

	public double getError()
	{
		return error;
	}
	
	public String getValue()
	{
		return value;
	}

	public String getOperator()
	{
		return operator;
	}
	
	/**
	 * Always prints total and error, e.g. "x <= 3: N(5.0/0.0)", unlike the tree printers, which
	 * omit a zero error.
	 */
	public String toString()
	{
		// Write informative representation of this line
		String s = "";
		if(nodeType == NUMERIC_NODE) {
			s += attribute + " " + operator + " " + splitValue;
		} else {
			s += attribute + " = " + value;
		}
		if(hasLeaf) {
			s += ": " + className + "(" + total + "/" + error + ")";
		}
		return s;
	}
}
