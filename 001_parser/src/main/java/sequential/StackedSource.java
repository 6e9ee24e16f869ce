package sequential;

import java.util.Stack;

/**
 * <code>StackedSource</code> wraps a stack of other Source objects in
 * order to provide a union of all the objects in all of the contained
 * <code>Source</code> objects. Unlike a queue, the items from the sources
 * are retrieved in reverse (last on...first off) order.
 */

public class StackedSource<T> extends BaseSource<T> {
	private Stack<Source<T>> sourceStack;
	
	/**
	 * Constructs <code>StackedSource</code> containing an empty stack
	 */

	public StackedSource() {
		sourceStack = new Stack<Source<T>>();
	}
	
	/**
	 * Constructs <code>StackedSource</code> containing a stack of 
	 * <code>Source</code> objects consisting of the source <code>src</code>
	 * pushed onto the stack.
	 * 
	 * @param src <code>Source</code> to be pushed onto the stack.
	 */

	public StackedSource(Source<T> src) {
		this();
		pushSource(src);
	}
	
	/**
	 * After removing exhausted sources from the stack, the method returns
	 * <code>true</code> as long as one of the source objects on the 
	 * stack returns <code>true</code> to <code>hasItem</code>. 
	 * Otherwise it returns <code>false</code>.
	 */

	public boolean hasItem() {
		// An exhausted source is popped only when it ended without an exception.
		while (! sourceStack.empty()) {
			Source<T> source = sourceStack.peek();
			
			if (source.hasItem())
				return true;
			
			// A source that ended with an exception stays on top and stops the whole stack, so
			// getException can still report it. Sources beneath it are never reached.
			if (source.getException() != null)
				return false;
			
			sourceStack.pop();
		}
		
		// An empty stack has no items, and getException then returns null.
		return false;
	}
	
	/**
	 * Returns the item retrieved from the first source object whose 
	 * <code>hasItem</code> method returns <code>true</code>.
	 * <br><br>
	 * If <code>hasItem</code> returns <code>false</code>,
	 * it throws <code>IllegalStateException</code> to signal that
	 * <code>getException</code> should be called in order to check
	 * if there was an exception because of bad data, or whether data has simply been exhausted.
	 */

	public T getItem() {
		if (! hasItem())
			throw new IllegalStateException();

		Source<T> source = sourceStack.peek();
		
		return source.getItem();
	}

	/**
	 * Advances to the next item by advancing the source object
	 * on the top of the stack.
	 */
	
	public void advance() {
		if (! hasItem())
			throw new IllegalStateException();

		Source<T> source = sourceStack.peek();
		// Only the top source advances. After hasItem it is known to have an item.
		source.advance();
	}
	
	/**
	 * Returns <code>null</code> if the backing stack is empty.
	 * Otherwise, it returns the value returned by {@code getException}
	 * of the top source on the stack. 
	 */
	
	public Exception getException() {
		if (sourceStack.empty())
			return null;
		
		Source<T> source = sourceStack.peek();
		return source.getException();
	}
	
	/**
	 * Adds a {@code Source} object to the top of the stack so that 
	 * its items will be retrieved before those of the other source objects
	 * on the stack.
	 * 
	 * @param item <code>Source</code> to be added to stack
	 */

	public void pushSource(Source<T> item) {
		// A source pushed in the middle of iteration supplies all its items before the remaining
		// items of the source it covers.
		sourceStack.push(item);		
	}
}
