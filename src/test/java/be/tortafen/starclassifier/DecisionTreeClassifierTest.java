package be.tortafen.starclassifier;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The probability of the default class for one example, on DecisionTreeTest's tree.
 */
public class DecisionTreeClassifierTest
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private static double classify(DecisionTree tree, String... attributesAndValues)
	{
		Example example = new Example();
		for(int i = 0; i < attributesAndValues.length; i += 2) {
			example.setValue(attributesAndValues[i], attributesAndValues[i+1]);
		}
		return DecisionTreeClassifier.classify(tree, example).getDefaultClassProbability();
	}

	@Test
	public void leavesGiveTheirDefaultClassShare() throws Exception
	{
		DecisionTree tree = DecisionTreeTest.load(tmp);
		// A value equal to the split takes "<=": a default-class leaf, (10 - 2) / 10
		assertEquals(0.8, classify(tree, "kind", "star", "temp", "5000"), 1e-9);
		// Another class's leaf: 1 / 4
		assertEquals(0.25, classify(tree, "kind", "star", "temp", "5001", "color", "red"), 1e-9);
		// A leaf with no examples takes its parent's counts: (3 + 1 + 0) / 7
		assertEquals(4.0 / 7, classify(tree, "kind", "star", "temp", "6000", "color", "green"), 1e-9);
	}

	@Test
	public void missingValuesAndValuesWithNoEdgeAverageOverAllChildren() throws Exception
	{
		DecisionTree tree = DecisionTreeTest.load(tmp);
		// No kind, no temp, no color: star's children give 10 * 0.8 + 7 * 4/7 = 12, planet 0
		assertEquals(12.0 / 23, classify(tree), 1e-9);
		// A kind with no edge: star gives 17 * 0.8, planet 0
		assertEquals(17 * 0.8 / 23, classify(tree, "kind", "comet", "temp", "1000"), 1e-9);
	}
}
