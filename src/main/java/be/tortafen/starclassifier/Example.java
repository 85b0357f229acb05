/*
 * Stores one example's attribute values as strings keyed by column name; getValue gives null for
 * any absent attribute.
 */
package be.tortafen.starclassifier;

import java.util.Hashtable;

public class Example
{
	private Hashtable<String, String> values = new Hashtable<String, String>();
	
	public void setValue(String attribute, String value)
	{
		values.put(attribute, value);
	}
	
	public String getValue(String attribute)
	{
		if(values.containsKey(attribute)) {
			return values.get(attribute);
		} else {
			return null;
		}
	}
}
