package gui.multisource;

// The consumeText method is invoked from the swing event-handling thread.

public interface TextConsumer {
	/**
	 * Receives each committed text; auto-commit includes the trailing newline.
	 */
	public void consumeText(String s);
}
