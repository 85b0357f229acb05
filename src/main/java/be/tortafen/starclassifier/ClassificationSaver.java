/*
 * Stores one result by binding the default-class probability, then the example's value in the id
 * column, to the save statement's parameters.
 */
package be.tortafen.starclassifier;

import java.sql.SQLException;

public class ClassificationSaver
{
	public static void saveClassification(DatabaseConfiguration db, Example example, Classification classification)
		throws SQLException
	{
		Object[] values = new Object[] {
			classification.getDefaultClassProbability(),
			example.getValue(db.getId())
		};
		
		db.saveData(values);
	}
}
