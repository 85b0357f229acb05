/*
 * Keeps one data source's driver, URL, load and save SQL, and id column name, and runs the load
 * query and the per-example save statement. The calls must go in order: loadDriver, connect,
 * loadData, saveData for each result, then disconnect. The connection and statement are static, so
 * every instance shares them.
 */
package be.tortafen.starclassifier;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class DatabaseConfiguration
{
	private String driverClass, url, loadSql, saveSql, id;
	private static Connection connection = null;
	private static Statement statement = null;
	
	public DatabaseConfiguration(String driverClass, String url, String loadSql, String saveSql, String id)
	{
		this.driverClass = driverClass;
		this.url = url;
		this.loadSql = loadSql;
		this.saveSql = saveSql;
		this.id = id;
	}
	
	public void loadDriver() throws Exception
	{
		// Load database driver
		Class.forName(driverClass).newInstance();
	}
	
	public void connect() throws SQLException
	{
		connection = DriverManager.getConnection(url);
	}
	
	public ResultSet loadData() throws SQLException
	{
		statement = connection.createStatement();
		return statement.executeQuery(loadSql);
	}
	
	public boolean saveData(Object[] values) throws SQLException
	{
		// The first save closes the statement from loadData, and with it the result set it
		// returned, so rows must all be read before saving.
		if(statement != null) {
			statement.close();
		}
		statement = connection.prepareStatement(saveSql);
		
		// JDBC parameters are 1-based, so values[0] binds to the first placeholder.
		for(int i = 0; i < values.length; i++) {
			((PreparedStatement)statement).setObject(i+1, values[i]);
		}
		return ((PreparedStatement)statement).execute();
	}
	
	public void disconnect()
	{
		// SQL errors raised while closing are ignored.
		try {
			if(statement != null) {
				statement.close();
			}
			connection.close();
		} catch (SQLException e) {
		}
	}
	
	public String getId()
	{
		return id;
	}
}
