package sequential;

import java.util.Enumeration;

/**
 * Wraps an enumeration so that it access to the items of the enumeration
 * is provided through the <code>Source</code> interface. The
 * items in the enumeration will have the same type as the source.
 */

public class EnumerationSource<T> extends TemplateSource<T> {
	private Enumeration<T> enumeration;
	
	private EnumerationSource() {
		enumeration = null;
	}
	
	/**
	 * Constructs an <code>EnumerationSource</code> instance wrapping the
	 * <code>Enumeration</code> object <code>en</code>.
	 * 
	 * @param en <code>Enumeration</code> to be wrapped in this instance
	 */
	
	public EnumerationSource(Enumeration<T> en) {
		enumeration = en;
	}
	
	/**
	 * If the wrapped enumeration has another item, it is set as the current
	 * item in the source. Otherwise, the source is marked as done.
	 */

	protected void validate() {
		// Each validation takes one element, so elements are read only as hasItem asks for them.
		// The end carries no exception.
		if (enumeration.hasMoreElements())
			setCurrentItem(enumeration.nextElement());
		else
			setDone();
	}

}
