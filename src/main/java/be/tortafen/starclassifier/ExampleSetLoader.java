/*
 * Runs the configured load query and turns each row into an Example keyed by column name, reading
 * every row and closing the result set before returning.
 */
package be.tortafen.starclassifier;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.util.Vector;

public class ExampleSetLoader
{
	public static Vector<Example> loadFromDb(DatabaseConfiguration db) throws Exception
	{
		Vector<Example> examples = new Vector<Example>();
		
		ResultSet rs = db.loadData();
		ResultSetMetaData meta = rs.getMetaData();
		while(rs.next()) {
			Example example = new Example();
			for(int k = 1; k <= meta.getColumnCount(); k++) {
				Object val = rs.getObject(k);
				// SQL NULL columns are left out, so getValue returns null and the classifier falls
				// back to weighing all branches of that attribute's node.
				if(val != null) {
					String v = val.toString();
					// Boolean fix: transform true/false values to 1/0 values
					if(meta.getColumnClassName(k).equals("java.lang.Boolean")) {
						v = ((Boolean)val).booleanValue() ? "1" : "0";
					}
					example.setValue(meta.getColumnName(k), v);
				}
			}
			examples.add(example);
		}
		rs.close();
		
		return examples;
	}
}
