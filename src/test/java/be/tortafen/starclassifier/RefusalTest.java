/*
 * Runs the program as a child process and checks its exit codes and stderr. It exits 1 with usage
 * text when given no arguments, and 2 on an unreadable tree file or a malformed configuration. It
 * exits 100 when the configured table has no rows.
 */
package be.tortafen.starclassifier;

import static be.tortafen.starclassifier.StarClassifierTest.config;
import static be.tortafen.starclassifier.StarClassifierTest.database;
import static be.tortafen.starclassifier.StarClassifierTest.file;
import static be.tortafen.starclassifier.StarClassifierTest.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * What the program refuses, and its exit codes.
 */
public class RefusalTest
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Reads stderr only after the process has ended, which works because run discards stdout
	 * alone.
	 */
	private static void assertRefused(int exitCode, String message, Process p) throws Exception
	{
		assertEquals(exitCode, p.exitValue());
		assertTrue(new String(p.getErrorStream().readAllBytes(), "UTF-8").contains(message));
	}

	@Test
	public void refusesTooFewArgumentsAndErrors() throws Exception
	{
		assertRefused(1, "Usage:", run());
		File missing = new File(tmp.getRoot(), "missing");
		// The same missing path serves as both tree file and configuration.
		assertRefused(2, "Execution was stopped due to an error:",
			run(missing.getPath(), "yes", missing.getPath()));
		File tree = file(tmp, "tree", "kind = star: yes (1.0)");
		// A configuration with a bare "@driver" key and no value.
		assertRefused(2, "Unable to read database configuration",
			run(tree.getPath(), "yes", file(tmp, "bad.conf", "@driver").getPath()));
	}

	@Test
	public void exitsWith100WhenNothingIsClassified() throws Exception
	{
		String url = database(tmp);
		File tree = file(tmp, "tree", "kind = star: yes (1.0)");
		// Table a is created empty, so the load query returns no rows to classify.
		assertEquals(100, run(tree.getPath(), "yes", config(tmp, "a.conf", url, "a").getPath()).exitValue());
	}
}
