/*
 * Parses a text tree, one condition per line with '|' marks giving depth, into a DecisionNode
 * hierarchy. load turns each line into a NodeLineRepresentation holding level, condition and
 * optional leaf counts; nodeLinesToTree then groups the lines by level recursively. The
 * defaultClass name decides which leaves are flagged as the default class.
 */
package be.tortafen.starclassifier;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.Vector;

public class DecisionTreeLoader
{
	public static DecisionTree load(String filename, String defaultClass) 
		throws FileNotFoundException, IOException
	{
		FileReader f = new FileReader(filename);
		BufferedReader br = new BufferedReader(f);
		
		Vector<NodeLineRepresentation> lines = new Vector<NodeLineRepresentation>();
		String line;
		try {
			while((line = br.readLine()) != null) {
				int level = 0;
				// Each leading '|' adds one level and is stripped along with the spaces after it;
				// an empty line makes charAt(0) throw.
				while(line.charAt(0) == '|') {
					level++;
					line = line.substring(1).trim();
				}
				
				// Example: "a <= 5: yes (31.0/4.0)" gives attribute "a", operator "<=", value "5",
				// class "yes", n 31.0 and error 4.0 through the index steps below.
				int pos1 = line.indexOf(' ');
				String attribute = line.substring(0, pos1);
		
				String operator = null, value = null;
				int splitValue = 0;
				
				int pos2 = line.indexOf(' ', pos1+1);
				// With no second space the rest of the line becomes the operator and value comes
				// out empty.
				if(pos2 == -1) {
					operator = line.substring(pos1+1, line.length());
					pos2 = line.length() - 1;
				} else {
					operator = line.substring(pos1+1, pos2);
					
				}
				int pos3 = line.indexOf(':', pos2+1);			
				value = line.substring(pos2+1, pos3 == -1 ? line.length() : pos3);
				
				boolean hasLeaf = false;
				String classname = null;
				double n = 0, error = 0;
				if(pos3 != -1) {
					hasLeaf = true;
					int pos4 = line.lastIndexOf(' ');
					classname = line.substring(pos3+2, pos4);
					// Without '/' only the total is read, as in "(12.0)", and error stays 0.
					int pos5 = line.indexOf('/', pos4+2);
					int pos6 = line.indexOf(')', pos4+2);
					if(pos5 != -1) {
						error = Double.parseDouble(line.substring(pos5+1, pos6));
						pos6 = pos5;
					}
					n = Double.parseDouble(line.substring(pos4+2, pos6));
				}
				
				NodeLineRepresentation nlr = null;
				// Any operator other than "=" counts as numeric, so its value must parse as an
				// int.
				if(operator.equals("=")) {
					// categorical node
					nlr = new NodeLineRepresentation(level, attribute, value);
				} else {
					// numeric node
					nlr = new NodeLineRepresentation(level, attribute, operator, Integer.parseInt(value));
				}
				
				if(hasLeaf) {
					nlr.setLeaf(classname, n, error);
				}

				lines.add(nlr);
			}
		} finally {
			br.close();
			f.close();
		}
		
		// Convert vector of nodesrepresentations into a DecisionTree
		return nodeLinesToTree(lines, defaultClass);
	}
	
	/**
	 * Builds one node from lines whose first line sets the level. Each line at that level opens an
	 * edge, with a leaf if it carries one, and deeper lines are buffered and built recursively as
	 * the subtree of the latest edge.
	 */
	private static DecisionTree nodeLinesToTree(Vector<NodeLineRepresentation> lines, String defaultClass)
	{
		// Get first node
		NodeLineRepresentation parentNode = lines.get(0);
		// Attribute, type and split come from the first line only; for later lines at the same
		// level only the edge label and leaf are read.
		int parentLevel = parentNode.getLevel();
		DecisionNode newNode = null;
		if(parentNode.getType() == NodeLineRepresentation.NUMERIC_NODE) {
			newNode = new DecisionNodeNumeric(parentNode.getAttribute(), parentNode.getSplitValue());
		} else {
			newNode = new DecisionNodeCategoric(parentNode.getAttribute());
		}

		String parentEdge = null;
		Vector<NodeLineRepresentation> buffer = new Vector<NodeLineRepresentation>();
		for(int i = 0; i < lines.size(); i++) {
			NodeLineRepresentation nlr = lines.get(i);
			// A line at or above this level first closes the buffered subtree of the previous
			// edge.
			if(nlr.getLevel() <= parentLevel) {
				// Flush buffer
				if(buffer.size() > 0) {
					newNode.addChild(parentEdge, nodeLinesToTree(buffer, defaultClass));
					buffer.clear();
				}
				if(nlr.getLevel() < parentLevel) {
					// Line belongs to a higher level: this subtree ends here
					break;
				}
			}
			// Numeric lines label the edge with their operator and categoric lines with their
			// value, matching the keys that classification looks up.
			if(nlr.getLevel() == parentLevel) {
				// |   EOP_CALL <= 4019 (31/4)
				if(nlr.getType() == NodeLineRepresentation.NUMERIC_NODE) {
					parentEdge = nlr.getOperator();
				} else {
					parentEdge = nlr.getValue();
				}				
				if(nlr.hasLeaf()) {
					newNode.addChild(parentEdge, new DecisionLeaf(nlr.getClassName(), nlr.getClassName().equals(defaultClass), nlr.getTotal(), nlr.getError()));
				}
			} else if(nlr.getLevel() > parentLevel) {
				// Add to buffer
				buffer.add(nlr);
			}
		}
		// Lines still buffered at the end form the subtree of the last edge.
		if(buffer.size() > 0) {
			newNode.addChild(parentEdge, nodeLinesToTree(buffer, defaultClass));
			buffer.clear();
		}
		
		return newNode;
	}
}
