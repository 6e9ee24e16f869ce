package sequential;

/**
 * <code>TemplateSource</code> is a class that implements <code>Source</code>
 * to handle much of the computation needed to implement <code>Source</code> so 
 * that classes extending <code>TemplateSource</code> only need to provide a
 * definition of the <code>validate</code> method of <code>TemplateSource</code>
 * and call the <code>setCurrentItem</code> and <code>setDone</code> methods to
 * appropriately modify the result returned by {@code hasItem}.
 */

public abstract class TemplateSource<T> extends BaseSource<T> {
	
	/**
	 * False means the current item has not been computed yet, so hasItem will call validate.
	 */
	private boolean validated = false;
	/**
	 * Kept apart from currentItem so that a null item can still be a valid item.
	 */
	private boolean hasCurrentItem = false;
	private T currentItem;
	/**
	 * setCurrentItem does not clear this, so it is meaningful only after hasItem returns false.
	 */
	private Exception exception;
	
	/**
	 * <code>TemplateSource</code> defines validation as the process of checking to see
	 * whether a call to <code>hasItem</code> or <code>getItem</code> is valid. 
	 * Whether to validate is determined by checking if a flag has been cleared indicating
	 * that this source has not been validated. This flag is cleared by the
	 * <code>invalidate</code> method and by the <code>advance</code> method.
	 * <br><br>
	 * Validation may involve getting the next item from the "source", 
	 * appropriately transforming 
	 * the data before calling {@code getItem}, or acknowledging that the
	 * end of the data has been reached, etc.
	 * The method <code>setCurrentItem</code> should be called if validation is successful
	 * and there is a valid next item in the sequence. Otherwise the <code>setDone</code> method
	 * should be called. The <code>setDone</code> method is also called when the exception returned by
	 * {@code getException} needs to be set. Calls to <code>setCurrentItem</code> set up the
	 * class to have a current item (<code>hasItem</code> will return <code>true</code>) and 
	 * make <code>getItem</code> return the parameter given to <code>setCurrentItem</code>.
	 */

	abstract protected void validate();
	
	/**
	 * A call to this method signals that the source needs to
	 * be revalidated.
	 */

	protected void invalidate() {
		// The next hasItem calls validate again, even if the source was done. Subclasses reset
		// their own position before calling this, as ArraySource does.
		validated = false;
	}
	
	/**
	 * Call this method to signal that the source has more items. This sets an internal flag to 
	 * indicate that the source is validated. If neither this method nor <code>setDone</code>
	 * has been called since the source was invalidated, then the <code>hasItem</code> method
	 * calls the <code>validate</code> method to determine if there is a next item in the list.
	 * <br><br>
	 * When <code>hasItem</code> returns true, the <code>getItem</code> method returns
	 * the item that is set by this method.
	 * 
	 * @param itm The next item in the sequence
	 */

	protected void setCurrentItem(T itm) {
		currentItem = itm;
		hasCurrentItem = true;
		validated = true;
	}
	
	/**
	 * This method actually sets the state of this source to done with the value <code>null</code>
	 * being returned by <code>getException</code> when <code>hasItem</code> returns false.
	 */

	protected void setDone() {
		setDone(null);
	}
	
	/**
	 * Use this method to set the state of this source to the one signifying
	 * no more items. It also specifies the exception that can be retrieved.
	 * 
	 * @param ex <code>Exception</code> to be returned by <code>getException</code> when there are no more items.
	 */

	protected void setDone(Exception ex) {
		exception = ex;
		hasCurrentItem = false;
		// Done is sticky. With validated set, validate is not called again until invalidate.
		validated = true;
	}
	
	/**
	 * Returns <code>true</code> if the current validation procedure results in a signal 
	 * that this source has another item. A value of <code>false</code> means that there
	 * is either an exception or not another item.
	 */
	
	public boolean hasItem() {
		// validate must call setCurrentItem or setDone. If it calls neither, validated stays
		// false, so hasItem returns the previous result and validates again on every call.
		if (! validated)
			validate();
		
		return hasCurrentItem;
	}
	
	/**
	 * After checking that an item is available (there is none if {@code hasItem} return
	 * <code>false</code>), it returns the item. If no item is available, it throws
	 * <code>IllegalStateException</code> to indicate that one should call <code>getException</code>
	 * or check for the next item using <code>hasItem</code>.
	 */
	
	public T getItem() {
		// Throws IllegalStateException once done, rather than returning a stale item.
		if (! hasItem())
			throw new IllegalStateException();
		
		return currentItem;
	}
	
	/**
	 * Clears the validated flag if appropriate. That is,
	 * it uses a call to <code>hasItem</code> to discover whether the
	 * source has more items. If it does, the flag is cleared
	 * so that the next call to <code>hasItem</code> validates
	 * the following item.
	 * <br><br>
	 * If <code>hasItem</code> returns <code>false</code>,
	 * it throws <code>IllegalStateException</code> to indicate that
	 * there are no more items.
	 */
	
	public void advance() {
		// hasItem runs first so the item being skipped has been fetched. Clearing the flag makes
		// the next hasItem fetch the following item. Advancing when no item remains throws.
		if (hasItem())
			validated = false;
		else
			throw new IllegalStateException();
	}
	
	/**
	 * This method needs to be called after <code>hasItem</code> returns <code>false</code>.
	 * Otherwise, the exception returned will be left over from completing
	 * procedures signaled by a call to <code>hasItem</code>.
	 * After calling <code>hasItem</code>, if <code>hasItem</code> returns <code>false</code>, the exception
	 * returned by this method indicates the signal used by the source provider
	 * to indicate that the source data has either ended or that there was an error that
	 * prevented reading data. Appropriate exceptions include {@code IOExceptions}
	 * or <code>EOFExceptions</code>.
	 */

	public Exception getException() {
		return exception;
	}
}
