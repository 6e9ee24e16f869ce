package sequential;

/**
 * <code>ExpandedSource</code> wraps a <code>Source</code> and an
 * <code>Expander</code> so that each item of the wrapped source is
 * replaced by the items of its expansion, if it has one.
 */

public class ExpandedSource<T> extends TemplateSource<T> {
	private Source<T> baseSource;
	private Expander<T> expander;
	
	private Source<T> expansionSource;
	
	private ExpandedSource() {
		baseSource = null;
		expander = null;
		expansionSource = null;
	}
	
	/**
	 * Constructs an <code>ExpandedSource</code> wrapping source <code>bs</code>
	 * and using <code>Expander</code> <code>exp</code> to produce expansions for
	 * items from that source.
	 * 
	 * @param bs The wrapped source
	 * @param exp The <code>Expander</code> to be used
	 */

	public ExpandedSource(Source<T> bs, Expander<T> exp) {
		baseSource = bs;
		expander = exp;
	}
	
	/**
	 * Defines the <code>validate</code> method from the superclass that is implemented by
	 * this class. It expands the items from the wrapped source one at a time. It sends the expanded
	 * items if there are any. If there is no expansion, it sends the item itself. If the end of the
	 * original source is reached, then the <code>done</code> condition is set for this source.
	 * 
	 * @see sequential.TemplateSource#validate()
	 */

	protected void validate() {
		// Finish the current expansion first. If it ended with an exception, this source ends with
		// that exception too.
		if (expansionSource != null) {
			if (expansionSource.hasItem()) {
				setCurrentItem(expansionSource.getItem());
				expansionSource.advance();
				return;
			}

			Exception exception = expansionSource.getException();
			if (exception != null) {
				setDone(exception);
				return;
			}
		}
		
		for (;;) {
			if (! baseSource.hasItem())
				break;
			
			T item = baseSource.getItem();
			// The base item is consumed before it is expanded, so its expansion replaces it.
			baseSource.advance();
			
			expansionSource = expander.getExpansion(item);
			
			if (expansionSource == null) {
				setCurrentItem(item);
				return;
			}
			
			// An empty expansion produces nothing, and the loop moves on to the next base item.
			if (expansionSource.hasItem()) {
				setCurrentItem(expansionSource.getItem());
				expansionSource.advance();
				return;
			}
			// One that ended with an exception before its first item ends this source.
			if (expansionSource.getException() != null) {
				setDone(expansionSource.getException());
				return;
			}
		}
		
		// The base source is exhausted, and its exception, possibly null, becomes this source's
		// exception.
		setDone(baseSource.getException());
	}
}
