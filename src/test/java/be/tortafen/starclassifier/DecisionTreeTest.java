/*
 * Loads a small WEKA-format tree from text lines and checks that it renders back to the same text,
 * renders to an indented form, and reports its size and example counts. The same tree also serves
 * the classifier tests through load.
 */
package be.tortafen.starclassifier;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Loading a WEKA text tree, rendering and measuring it.
 */
public class DecisionTreeTest
{
	/**
	 * Each "|   " prefix is one level down. A leaf's "(n/m)" means n examples reach it, m of them
	 * not of the leaf's class, so "(10.0/2.0)" holds 8 examples of yes.
	 */
	static final String[] TREE = {
		"kind = star",
		"|   temp <= 5000: yes (10.0/2.0)",
		"|   temp > 5000",
		"|   |   color = blue: yes (3.0)",
		"|   |   color = red: no (4.0/1.0)",
		"|   |   color = green: yes (0.0)",
		"kind = planet: no (6.0)"
	};

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	static DecisionTree load(TemporaryFolder tmp) throws Exception
	{
		// Writes TREE to a temporary file and names "yes" as the default class for all counts and
		// probabilities.
		return DecisionTreeLoader.load(StarClassifierTest.file(tmp, "tree", TREE).getPath(), "yes");
	}

	@Test
	public void loadsRendersAndMeasuresATree() throws Exception
	{
		DecisionTree tree = load(tmp);

		assertEquals(String.join("\n", TREE) + "\n", tree.toWekaString());
		assertEquals("kind = star\n"
			+ "   temp <= 5000\n      yes (10.0/2.0)\n"
			+ "   temp > 5000\n"
			+ "      color = blue\n         yes (3.0)\n"
			+ "      color = red\n         no (4.0/1.0)\n"
			+ "      color = green\n         yes (0.0)\n"
			+ "kind = planet\n   no (6.0)\n", tree.toString());
		assertEquals(5, tree.size());
		// Sums every leaf's first count: 10 + 3 + 4 + 0 + 6.
		assertEquals(23.0, tree.getNumberOfExamples(), 0);
		// The 8 yes examples of the first leaf, the 3 of blue, and the 1 example in red's "no"
		// leaf that is not a "no".
		assertEquals(8.0 + 3.0 + 1.0, tree.getNumberOfExamplesInDefaultClass(), 0);
	}
}
