package sequential;

/**
 * An abstract class implementing <code>Source</code> to return the current item and
 * advance to the next item when <code>takeItem</code> is called. This simplifies the definition
 * of classes that implement <code>Source</code> because they need not implement
 * <code>takeItem</code>.
 */

public abstract class BaseSource<T> implements Source<T> {

	/**
	 * Return the current item from the source, and advance to the next one.
	 */
	
	public T takeItem() {
		// The item is read before advancing, so it is the item that was current at the call. An
		// empty source throws from getItem and never advances.
		T item = getItem();
		advance();
		return item;
	}

}
