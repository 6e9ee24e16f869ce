package sequential;

/**
 * A source is an object used to retrieve items one at a time. This
 * allows items from wrapper source objects to be filtered, modified, 
 * combined, etc. The source object itself does not hold all the items of
 * the source.
 */

public interface Source<T> {
	/**
	 * Returns <code>true</code> if the source has another item, otherwise,
	 * it returns <code>false</code>. If it returns <code>false</code>,
	 * it is safe to use <code>getException</code> to check if there was a
	 * problem with the source.
	 * 
	 * @return whether the source has another item
	 */
	
	public boolean hasItem();
	
	/**
	 * This method returns the next item in the source without advancing the
	 * source to the next item. In other words, another call
	 * retrieves the same item.
	 */
	
	public T getItem();
	
	/**
	 * Advances the source to the next item.
	 */
	
	public void advance();
	
	/**
	 * Returns the next item and advances the source to the next item. The
	 * item returned is the value of {@code getItem}.
	 * 
	 * @return The next item
	 */

	public T takeItem();

	/**
	 * If {@code hasItem} returns {@code false}, this method returns the
	 * an instance of <code>Exception</code> signaling the end of the sequence
	 * of items in the source.
	 * 
	 * @return <code>Exception</code> indicating end of items in source
	 */

	public Exception getException();
}
