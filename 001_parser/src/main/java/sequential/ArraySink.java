package sequential;

import collection.Dispenser;

import java.util.ArrayList;
import java.util.List;

/**
 * A sink that contains the list of items put into it after they are
 * processed.  After the processing these items appear in LIFO order.
 * The items are accessed by using the
 * <code>getItem</code> and <code>advance</code> methods.
 */

public class ArraySink<T> extends BaseSource<T> implements Dispenser<T> {
	/**
	 * Used as a stack. The end of the list is the current item, so putItem and advance both work
	 * at the tail.
	 */
	private List<T> items;
	
	/**
	 * Constructs an <code>ArraySink</code> instance with an empty list of items.
	 */

	public ArraySink() {
		items = new ArrayList<T>();
	}
	
	////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Methods defined by the Source interface
	////////////////////////////////////////////////////////////////////////////////////////////////////////

	/**
	 * Returns the next item in the list of items in this sink instance.
	 */
	
	public T getItem() {
		// An empty sink throws IllegalArgumentException here, not the IllegalStateException that
		// TemplateSource uses.
		if (! hasItem())
			throw new IllegalArgumentException();
		
		return items.get(items.size() - 1);
	}
	
	/**
	 * Returns <code>true</code> until all items have been retrieved.
	 */
	
	public boolean hasItem() {
		return (! items.isEmpty());
	}
	
	/**
	 * Not used.
	 */

	public Exception getException() {
		// A sink has no failure state, so the end of its items is always signalled with null.
		return null;
	}
	
	/**
	 * Advances to the next item in the list of items in this sink instance.
	 */
	
	public void advance() {
		if (! hasItem())
			throw new IllegalArgumentException();
		
		items.remove(items.size() - 1);
	}
	
	////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Methods defined by the Sink interface
	////////////////////////////////////////////////////////////////////////////////////////////////////////

	/**
	 * Adds an item to the list of items in this sink instance.
	 */
	
	public void putItem(T itm) {
		items.add(itm);
	}
	
	////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Methods defined by the Dispenser interface
	////////////////////////////////////////////////////////////////////////////////////////////////////////

	public void clear() {
		// Removes items from the tail until none remain. A sink that is already empty is left
		// unchanged.
		while (hasItem())
			advance();
	}

}
