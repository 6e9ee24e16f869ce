package sequential;

/**
 * The <code>Expander</code> interface is used to provide a
 * a source to perform preprocessing of items as part of a sequence
 * of items of the same type based on certain conditions of a each item.
 */

public interface Expander<T> {
	/**
	 * Based on the values or condition of the item whose
	 * preprocessing is desired, return the preprocessed
	 * items as a <code>Source</code>.
	 * 
	 * @param item The item to be preprocessed
	 * @return <code>Source</code> of the preprocessed items from
	 * which they can be retrieved.
	 */

	public Source<T> getExpansion(T item);
}
