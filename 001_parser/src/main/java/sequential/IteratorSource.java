package sequential;

import java.util.Collection;
import java.util.Iterator;

/**
 * Wraps an iterator so that it access to the items of the iterator
 * is provided through the <code>Source</code> interface. The
 * items in the iterator will have the same type as the source.
 */

public class IteratorSource<T> extends TemplateSource<T> {
	private Iterator<T> iterator;

	/**
	 * Constructor for <code>IteratorSource</code> that is not used directly.
	 */

	private IteratorSource() {
		iterator = null;
	}

	/**
	 * Constructs an <code>IteratorSource</code> instance wrapping the
	 * <code>Iterator</code> object <code>iter</code>.
	 * 
	 * @param iter <code>Iterator</code> to be wrapped in this instance
	 */

	public IteratorSource(Iterator<T> iter) {
		iterator = iter;
	}

	/**
	 * Constructs an <code>IteratorSource</code> instance wrapping the
	 * <code>Collection</code> object <code>coll</code>.
	 * 
	 * @param coll <code>Collection</code> whose iterator is wrapped in this instance
	 */

	public IteratorSource(Collection<T> coll) {
		// The iterator is taken here, so the collection should not be structurally changed while
		// this source is in use. Standard fail-fast collections then throw
		// ConcurrentModificationException.
		iterator = coll.iterator();
	}

	/**
	 * If the wrapped iterator has another item, it is set as the current
	 * item in the source. Otherwise, the source is marked as done.
	 */

	protected void validate() {
		// Takes one element per validation. The end is signalled with no exception.
		if (iterator.hasNext()) 
			setCurrentItem(iterator.next());
		else
			setDone();
	}
}
