package renaming;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Parses text of the form "label: mnemonic op1 op2 ..." once, at construction. Only the sources
 * list changes afterwards, through addSource.
 */
public abstract class AbstractInstruction implements DataSource {
	
	private String text;
	private List<DataSource> sources;
	private String label;
	private String mnemonic;
	private List<String> operandList;
	
	/**
	 * Add a source for this instruction
	 * @param src data source to be added
	 */
	protected void addSource(DataSource src) {
		// Sources are kept in the order they are added, and getSources yields them in that order.
		sources.add(src);
	}

	/**
	 * Add a token to the instruction's operandList
	 * @param tkn token to add to operandList
	 */
	private void addToken(String tkn) {
		// A token with parentheses, such as "8(r1)", becomes two operands, "8" and "r1". It counts
		// as two against the instruction type's operand count. Text after the closing parenthesis
		// is dropped.
		int lpPos = tkn.indexOf("(");
		if (lpPos >= 0) {
			int rpPos = tkn.indexOf(")");
			if (rpPos < 0) {
				throw new IllegalArgumentException("unmatched parentheses");
			}
			operandList.add(tkn.substring(0,lpPos));
			tkn = tkn.substring(lpPos + 1, rpPos);
		}
		operandList.add(tkn);
	}

	/**
	 * Construct an abstract instruction and parse its text
	 * @param txt text of the instruction
	 */
	public AbstractInstruction(String txt) {
		// Save the text
		text = txt;
		
		// Create the sources list
		sources = new ArrayList<DataSource>();
		
		// Local text to be parsed
		String remainingText = text;
		
		// Separate label
		int colonIndex = text.indexOf(":");
		// Only the first colon separates the label. Without a colon the label is the empty string.
		if (colonIndex < 0) {
			label = "";
		} else {
			label = text.substring(0, colonIndex);
			remainingText = remainingText.substring(colonIndex + 1);
		}
		
		// Remove leading whitespace from remaining text
		remainingText = remainingText.replaceFirst("\\s*", "");
		
		// Parse the rest of the instruction
		String[] tokens = remainingText.split("\\s+");
		if (tokens.length < 1 || tokens[0].isEmpty()) {
			throw new IllegalArgumentException("instruction has no mnemonic");
		}
		
		// Separate mnemonic and operands
		mnemonic = tokens[0];
		// This list must exist before addToken runs in the loop below.
		operandList = new ArrayList<String>();
		
		// Separate operands
		for (int i = 1; i < tokens.length; i++) {
			// Operands are split on whitespace only, so a comma stays part of its token.
			addToken(tokens[i]);
		}
	}
	
	/**
	 * Obtain the text of the instruction
	 * @return text of the instruction
	 */
	public String getText() {
		return text;
	}
	
	@Override
	public String toString() {
		return text;
	}
	
	/**
	 * Obtain the label of the instruction
	 * @return label of the instruction
	 */
	public String getLabel() {
		return label;
	}
	
	/**
	 * Obtain the mnemonic of the instruction
	 * @return mnemonic of the instruction
	 */
	public String getMnemonic() {
		return mnemonic;
	}

	/**
	 * Obtain the number of operands of the instruction
	 * @return number of operands of the instruction
	 */
	public int getOperandCount() {
		return operandList.size();
	}
	
	/**
	 * Obtain the list of strings of the instruction
	 * @return an iterator yielding all operands of the instruction as strings
	 */
	public Iterator<String> getOperands() {
		return operandList.iterator();
	}
	
	/**
	 * Obtain the list of DataSource of the instruction
	 * @return an iterator yielding all sources of the instruction
	 */
	public Iterator<DataSource> getSources() {
		return sources.iterator();
	}
	
	/**
	 * Obtain the fetch time of the instruction
	 * @return fetch time
	 */
	abstract public int getFetchTime();
	/**
	 * Obtain the issue time of the instruction
	 * @return issue time
	 */
	abstract public int getIssueTime();
	/**
	 * Obtain the ready time of the instruction
	 * @return ready time
	 */
	@Override
	abstract public int getReadyTime();
	/**
	 * Obtain the execute time of the instruction
	 * @return execute time
	 */
	abstract public int getExecuteTime();
	/**
	 * Obtain the commit time of the instruction
	 * @return commit time
	 */
	abstract public int getCommitTime();

}
