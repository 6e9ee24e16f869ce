package sequential;

import conversion.Condition;

/**
 * <code>SelectedSink</code> is a wrapper for a <code>Sink</code>
 * instance that does not store some of the items that are put into
 * the sink. Using a <code>Condition</code>, this class accepts
 * only items that satisfy that condition. Items that do not
 * meet the condition are not put in the wrapped <code>Sink</code>.
 */

public class SelectedSink<T> implements Sink<T> {
	protected Sink<T> baseSink;
	private Condition<T> selector;
	
	private SelectedSink() {
		baseSink = null;
		selector = null;
	}
	
	/**
	 * Constructs an <code>SelectedSink</code> instance using another
	 * <code>Sink</code> that will hold the selected items, and a 
	 * <code>Condition</code> that will decide which items provided
	 * to the <code>putItem</code> method are accepted. 
	 * 
	 * @param bs <code>Sink</code> to hold the selected items.
	 * @param sel <code>Condition</code> to select the items.
	 */

	public SelectedSink(Sink<T> bs, Condition<T> sel) {
		baseSink = bs;
		selector = sel;
	}

	/**
	 * Puts the item given into the wrapped sink
	 * so long as the item meets the condition used to construct this instance.
	 * If an item does not meet the condition, it is not passed to the wrapped
	 * sink.
	 */

	public void putItem(T o) {
		// Items that fail the condition are dropped silently. The condition is tested once per
		// item, before the base sink sees it.
		if (selector.isSatisfiedBy(o))
			baseSink.putItem(o);
	}

}
