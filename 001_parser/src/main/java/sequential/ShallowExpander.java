package sequential;

/**
 * <code>ShallowExpander</code> provides an implementation of Expander that
 * allows shallow expansion (only one level) of items in the source.
 * An expansion takes place if an item is a <code>Source</code>.
 */

public class ShallowExpander implements Expander {

	/**
	 * Returns the object <code>item</code> itself as its expansion if <code>item</code>
	 * is a source. Otherwise, it returns null to
	 * indicate that there is no expansion for the object <code>item</code>.
	 */

	public Source getExpansion(Object item) {
		// A null item casts successfully and yields null, meaning no expansion. Any item that is
		// not a source throws here and also yields null.
		try {
			return (Source) item;
		}
		catch (ClassCastException ex) {
			return null;
		}
	}

}
