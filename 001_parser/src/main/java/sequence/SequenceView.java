/*
 * A viewable component that is handed a sequence model through setSequence.
 */
package sequence;

import gui.Viewable;

public interface SequenceView<T> extends Viewable {
	public void setSequence(SequenceModel<T> sequence);
}
