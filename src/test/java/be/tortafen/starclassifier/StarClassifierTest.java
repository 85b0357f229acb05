/*
 * Starts the program as a child JVM on the test's classpath, against a tree file and H2
 * configurations written to a temporary folder. It then reads the database back to check the
 * probabilities the program saved. The helpers file, config, database and run are shared with the
 * other tests. The second test instead drives the loader and saver in-process and reads a static
 * statement field by reflection, to confirm each statement is closed.
 */
package be.tortafen.starclassifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The program, started as a child java process on the test's own classpath.
 */
public class StarClassifierTest
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	static File file(TemporaryFolder tmp, String name, String... lines) throws Exception
	{
		File f = new File(tmp.getRoot(), name);
		// Each line ends with "\n", including the last, as the rendered tree text does.
		Files.write(f.toPath(), (String.join("\n", lines) + "\n").getBytes("UTF-8"));
		return f;
	}

	static File config(TemporaryFolder tmp, String name, String url, String table) throws Exception
	{
		// The selected columns become the example's attributes. The save statement's first
		// placeholder takes the probability, the second the row's id.
		return file(tmp, name, "@driver org.h2.Driver", "@url " + url,
			"@load_sql SELECT id, kind, bright FROM " + table,
			"@save_sql UPDATE " + table + " SET p = ? WHERE id = ?", "@id id");
	}

	/**
	 * Creates an H2 database in tmp with table a, the one config reads, runs the given SQL on it
	 * and returns its URL.
	 */
	static String database(TemporaryFolder tmp, String... sql) throws Exception
	{
		// DATABASE_TO_LOWER makes H2 store unquoted identifiers in lower case, so the column
		// labels read back match the tree's lowercase attribute names.
		String url = "jdbc:h2:" + tmp.getRoot() + "/db;DATABASE_TO_LOWER=TRUE";
		try(Connection c = DriverManager.getConnection(url); Statement s = c.createStatement()) {
			// Column p stays null until the program saves a probability into it.
			s.execute("CREATE TABLE a (id INT, kind VARCHAR(10), bright BOOLEAN, p DOUBLE)");
			for(String statement : sql) {
				s.execute(statement);
			}
		}
		return url;
	}

	/**
	 * Waits for the program to end; its stderr stays readable from the returned process.
	 */
	static Process run(String... args) throws Exception
	{
		List<String> command = new ArrayList<String>(Arrays.asList(
			System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
			"be.tortafen.starclassifier.StarClassifier"));
		command.addAll(Arrays.asList(args));
		// Only stdout is discarded. stderr stays a pipe for callers to read.
		Process p = new ProcessBuilder(command).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
		// Waiting first makes exitValue usable at once by the caller.
		p.waitFor();
		return p;
	}

	@Test
	public void classifiesTheRowsOfEveryConfigAndSavesTheirProbabilities() throws Exception
	{
		File tree = file(tmp, "tree", "kind = star", "|   bright <= 0: yes (10.0/2.0)",
			"|   bright > 0: no (4.0/1.0)", "kind = planet: no (6.0)");
		String url = database(tmp,
			"INSERT INTO a (id, kind, bright) VALUES (1, 'star', FALSE), (2, 'star', TRUE)",
			"CREATE TABLE b AS SELECT * FROM a WHERE FALSE",
			"INSERT INTO b (id, kind, bright) VALUES (3, 'planet', NULL)");

		// Two configurations in one run, both against the same database.
		Process p = run(tree.getPath(), "yes", config(tmp, "a.conf", url, "a").getPath(),
			config(tmp, "b.conf", url, "b").getPath());

		assertEquals(0, p.exitValue());
		try(Connection c = DriverManager.getConnection(url); Statement s = c.createStatement()) {
			ResultSet rs = s.executeQuery("SELECT p, id FROM a UNION ALL SELECT p, id FROM b ORDER BY id");
			// A default-class leaf, another class's leaf (TRUE read as 1), then the second table
			for(double expected : new double[] {0.8, 0.25, 0.0}) {
				rs.next();
				// A row never saved keeps p null, so unboxing the cast value would throw instead
				// of passing. Row 3 reaches the planet leaf "no (6.0)", giving 0.
				assertEquals(expected, (Double)rs.getObject(1), 1e-9);
			}
		}
	}

	@Test
	public void closesTheLoadStatementAndEachSaveStatementBeforePreparingTheNext() throws Exception
	{
		String url = database(tmp, "INSERT INTO a (id, kind) VALUES (1, 'star'), (2, 'star')");
		DatabaseConfiguration db = DatabaseConfigurationLoader.load(config(tmp, "a.conf", url, "a").getPath());
		db.loadDriver();
		db.connect();
		// The field is static, hence get(null) below.
		Field statement = DatabaseConfiguration.class.getDeclaredField("statement");
		statement.setAccessible(true);
		List<Statement> opened = new ArrayList<Statement>();
		for(Example example : ExampleSetLoader.loadFromDb(db)) {
			// Read before each save, so the list holds the statement left in the field by the
			// previous step.
			opened.add((Statement)statement.get(null));
			ClassificationSaver.saveClassification(db, example, new Classification(2, 1));
		}
		// The load statement, then the first row's save statement
		for(Statement s : opened) {
			assertTrue(s.isClosed());
		}
		db.disconnect();
	}
}
