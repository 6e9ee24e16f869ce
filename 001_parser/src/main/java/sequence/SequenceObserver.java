/*
 * Callback that receives a change record when an observed sequence is edited.
 */
package sequence;

public interface SequenceObserver {
	public void valueChanged(SequenceChange change);
}
