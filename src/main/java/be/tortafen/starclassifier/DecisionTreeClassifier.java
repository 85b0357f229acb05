package be.tortafen.starclassifier;

import java.util.Enumeration;

public class DecisionTreeClassifier
{
	public static Classification classify(DecisionTree tree, Example example)
	{
		return classify(tree, example, null);
	}

	/**
	 * Parent is used only to borrow stats for a leaf with no training examples. The top-level call
	 * passes null.
	 */
	public static Classification classify(DecisionTree tree, Example example, DecisionTree parent)
	{
		Classification classification = null;
		
		if(tree instanceof DecisionLeaf) {
			// Current node is leaf
			double n = tree.getNumberOfExamples();
			double nInDefaultClass = tree.getNumberOfExamplesInDefaultClass();
			if(n == 0) {
				// This leaf has no examples to be classified
				// (possible if the point below the node was not represented in the training set)
				// -> use parent to get classification stats
				if(parent == null) {
					throw new RuntimeException("This leaf has no examples and no parent node. What kind of decision tree is this?");
				} else {
					// If the parent also has zero examples, the probability becomes NaN.
					n = parent.getNumberOfExamples();
					nInDefaultClass = parent.getNumberOfExamplesInDefaultClass();
				}
			}
			classification = new Classification(n, nInDefaultClass);
		} else {
			// Current node is of type DecisionNode
			// Get value
			String value = example.getValue(tree.getName());
			DecisionTree branch = null;
			if(value != null) {
				if(tree instanceof DecisionNodeNumeric) {
					branch = ((DecisionNodeNumeric)tree).classifyByValue(value);
				} else {
					branch = ((DecisionNode)tree).classify(value);
				}

				// This may be null if no edge exists for this value
				if(branch != null) {
					classification = classify(branch, example, tree);
				}
			}
			// Weighted average over all children. Example: children with 10 examples at 0.2 and 30
			// at 0.5 give 2 + 15 = 17, so 17/40 = 0.425.
			if(classification == null) {
				// Attribute value didn't exist or we were unable to classify based on attribute value
				// Consider examples from all branches
			
				Enumeration<String> ks = ((DecisionNode)tree).getChildren();
				double nInDefaultClass = 0;
				while(ks.hasMoreElements()) {
					String k = ks.nextElement();
					DecisionTree child = ((DecisionNode)tree).classify(k);
					Classification v = classify(child, example, tree);
					nInDefaultClass += child.getNumberOfExamples() * v.getDefaultClassProbability();
				}
				classification = new Classification(tree.getNumberOfExamples(), nInDefaultClass);
			}
		}

		return classification;
	}
}
