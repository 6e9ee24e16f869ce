package sequential;

import conversion.Condition;

/**
 * <code>TerminatedSource</code> wraps a source and a condition. It then 
 * gives access to only the items prior to the first item that does not
 * satisfy the condition.
 */

public class TerminatedSource<T> extends TemplateSource<T> {
	protected Source<T> baseSource;
	private Condition<T> condition;
	
	private TerminatedSource() {
		baseSource = null;
		condition = null;
	}
	
	/**
	 * Constructs a <code>TerminatedSource</code> by wrapping a source
	 * and using a condition to end the items from the source.
	 * 
	 * @param src <code>Source</code> providing the items
	 * @param cond <code>Condition</code> that items must satisfy
	 * to continue the source.
	 */
	
	public TerminatedSource(Source<T> src, Condition<T> cond) {
		baseSource = src;
		condition = cond;
	}
	
	/**
	 * Defines the <code>validate</code> method from the superclass that
	 * is implemented by this class. If the source has another item, that
	 * item is validated to determine whether it satisfies the condition.
	 * The item is marked as the current item if it satisfies the condition.
	 * Otherwise, the state of the source is marked as <code>done</code>
	 * with no exception.
	 * If the source does not have another item, then the source is also
	 * marked as <code>done</code>, and {@code getException}
	 * will return the value returned by the <code>getException</code>
	 * method of the source wrapped by this instance.
	 */

	@Override
	protected void validate() {
		if (baseSource.hasItem()) {
			T item = baseSource.getItem();
			// The item is consumed before it is tested, so the first failing item is removed from
			// the base source and never delivered.
			baseSource.advance();
			// Failing the condition ends this source with no exception, even if the base source
			// has more items. Because done is sticky, those items are never read.
			if (condition.isSatisfiedBy(item))
				setCurrentItem(item);
			else
				setDone();
		}
		else {
			// The base source is exhausted, and its exception, possibly null, is passed on.
			setDone(baseSource.getException());
		}
	}

}
