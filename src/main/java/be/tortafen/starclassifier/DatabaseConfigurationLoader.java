/*
 * Reads a settings file in which each line starting with '@' holds a tag and, after the first
 * space, its value, and builds a DatabaseConfiguration from the five recognised tags.
 */
package be.tortafen.starclassifier;

import java.io.BufferedReader;
import java.io.FileReader;

public class DatabaseConfigurationLoader
{
	public static DatabaseConfiguration load(String filename) throws Exception
	{
		String driverClass = null, url = null, loadSql = null, saveSql = null, id = null;
		
		FileReader f = new FileReader(filename);
		BufferedReader br = new BufferedReader(f);
	
		try {
			String line;
			while((line = br.readLine()) != null) {
				// Other lines are skipped, unknown tags are ignored, and a repeated tag keeps its
				// last value; a tag line with no space makes indexOf return -1, so substring
				// throws and the catch reports an unreadable file.
				if(line.length() > 0 && line.charAt(0) == '@') {
					String tag = line.substring(0, line.indexOf(' '));
					String value = line.substring(line.indexOf(' ')+1);
					if(tag.equals("@driver")) {
						driverClass = value;
					} else if(tag.equals("@url")) {
						url = value;
					} else if(tag.equals("@load_sql")) {
						loadSql = value;
					} else if(tag.equals("@save_sql")) {
						saveSql = value;
					} else if(tag.equals("@id")) {
						id = value;
					}
				}
			}
		} catch(Exception e) {
			try {
				br.close();
				f.close();
			} catch(Exception ex) {}
			
			throw new Exception("Unable to read database configuration from file! (Is the file valid?)");
		}
	
		br.close();
		f.close();
				
		// Any tag absent from the file leaves that setting null.
		return new DatabaseConfiguration(driverClass, url, loadSql, saveSql, id);
	}
}
