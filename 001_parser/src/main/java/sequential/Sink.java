package sequential;

/**
 * A <code>Sink</code> instance can be used as a destination for
 * items that are used in the process of modifying, combining, splitting,
 * terminating, or counting sequences of items.  A programmer can
 * define a sink to just do any of these operations. Otherwise, one
 * can use the sink implementations provided in this package.
 */

public interface Sink<T> {
	/**
	 * Accepts one item. What happens to it is up to the implementation.
	 */
	public void putItem(T item);
}
