/*
 * Describes one edit to a sequence: its kind, start index and count.
 */
package sequence;

public interface SequenceChange {
	
	public enum Type {
		modified,
		added,
		removed
	};
	
	public Type getChangeType();
	public int getChangeStart();
	public int getChangeCount();
}
