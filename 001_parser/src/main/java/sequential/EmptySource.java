package sequential;

/**
 * An empty source used as a place holder or for testing. The <code>hasItem</code>
 * method always returns false.
 */

public class EmptySource extends TemplateSource {

	/**
	 * Constructs an empty <code>EmptySource</code> instance.
	 */
	
	public EmptySource() {
		// Marking the source done here means validate is never called, so hasItem is always false.
		setDone();
	}

	/**
	 * Constructs an empty <code>EmptySource</code> instance with an exception
	 * stored in it to be returned by <code>getException</code>.
	 * 
	 * @param ex <code>Exception</code> to be stored in the <code>EmptySource</code> object
	 */
	
	public EmptySource(Exception ex) {
		// getException returns ex, which may be null.
		setDone(ex);
	}
	
	/**
	 * Defines the <code>validate</code> method of <code>TemplateSource</code>
	 * which does nothing in this class.
	 */

	protected void validate() {
	}

}
