/*
 * Command-line entry point: loads one tree, then for each settings file connects, reads all
 * examples, classifies each one and saves its result before disconnecting. Any exception stops the
 * run with exit code 2, and too few arguments exit with 1.
 */
package be.tortafen.starclassifier;

import java.util.Vector;

public class StarClassifier
{
	public static void main(String[] args)
	{
		// A tree file, the default class name and at least one settings file are required.
		if(args.length < 3) {
			System.err.println("Incorrect number of arguments!");
			System.err.println("Usage: java be.tortafen.starclassifier.StarClassifier TREE CLASS CONFIG1 [CONFIG2 [CONFIG3 [...]]]");
			System.exit(1);
		}

		// Counted over all settings files, so code 100 follows only when none of them gave an
		// example.
		int nClassified = 0;
		String treeFile = args[0];
		String defaultClass = args[1];
		try
		{
			System.out.println("Loading tree from file " + treeFile);
			DecisionTree tree = DecisionTreeLoader.load(treeFile, defaultClass);

			for(int k = 2; k < args.length; k++)
			{
				System.out.println("Classifying examples described by file " + args[k]);
				DatabaseConfiguration db = DatabaseConfigurationLoader.load(args[k]);
				db.loadDriver();
				db.connect();
				Vector<Example> examples = ExampleSetLoader.loadFromDb(db);
				// Each example is removed before it is classified, so the list is empty once the
				// loop ends.
				while (examples.size() > 0) {
					Example example = examples.remove(0);
					Classification classification = DecisionTreeClassifier.classify(tree, example);
					ClassificationSaver.saveClassification(db, example, classification);
					nClassified++;
				}
				db.disconnect();
			}
		} catch(Exception e) {
			System.err.println("Execution was stopped due to an error:\n" + e);
			System.exit(2);
		}
		
		// Exit code 100 signals that no examples were classified
		if(nClassified == 0) {
			System.exit(100);
		}
	}
}
