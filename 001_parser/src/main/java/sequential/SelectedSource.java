package sequential;

import conversion.Condition;

/**
 * <code>SelectedSource</code> wraps a <code>Source</code> in such
 * a way that only items from the source that meet a condition
 * are considered to be in the source presented by <code>SelectedSource</code>.
 */

public class SelectedSource<T> extends TemplateSource<T> {
	protected Source<T> baseSource;
	private Condition<T> selector;
	
	private SelectedSource() {
		baseSource = null;
		selector = null;
	}
	
	/**
	 * Constructs a <code>SelectedSource</code> by wrapping a source
	 * and using a condition to "filter out" items from the source.
	 * 
	 * @param src <code>Source</code> providing the items to be filtered
	 * @param sel <code>Condition</code> used to decide whether to let an item
	 * into the source.
	 */
	
	public SelectedSource(Source<T> src, Condition<T> sel) {
		baseSource = src;
		selector = sel;
	}

	/**
	 * Retrieves items from the wrapped source until one meeting the condition
	 * used to construct the instance is found. If found, it is marked as
	 * the current item. If the end of the wrapped item is reached, then
	 * this source is also marked as done and the done exception of the wrapped
	 * source is used as the done exception of the <code>SelectedSource</code>.
	 */
	
	protected void validate() {
		// Rejected items are consumed from the base source. One validation may read many items, or
		// the whole base source if none match.
		while (baseSource.hasItem()) {
			T item = baseSource.getItem();
			baseSource.advance();
			if (selector.isSatisfiedBy(item)) {
				setCurrentItem(item);
				return;
			}
		}
		
		// No matching item remains, so the base source's exception is passed on.
		setDone(baseSource.getException());
	}

}
