package sequential;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * An <code>ArraySource</code> object iterates over the contents of an
 * array of objects. It is also possible to iterate over a fixed number
 * of objects by creating a new <code>ArraySource</code> instance consisting
 * of one, two or three elements for which constructors are defined.
 */

public class ArraySource<T> extends TemplateSource<T> {
	/**
	 * The items are held in a private list, so later changes to the array passed in are not seen.
	 */
	private List<T> source;
	private int currentIndex;
	
	/**
	 * Constructor for <code>ArraySource</code> that is not used directly.
	 */

	private ArraySource() {
	}
	
	/**
	 * Defines the method from <code>TemplateSource</code> which is 
	 * executed when the next item is requested from this instance.
	 * 
	 * It increments the current index and, if
	 * it is a valid index, it returns the item at that index.
	 */
	
	protected void validate() {
		// The index starts at -1, so the first validation moves it to 0. With three items, the
		// fourth validation reaches 3 and marks the source done.
		++ currentIndex;
		
		if (currentIndex < source.size())
			setCurrentItem(source.get(currentIndex));
		else
			setDone();
	}
	
	/**
	 * Constructs an <code>ArraySource</code> instance using the elements
	 * in an array of objects.
	 * 
	 * @param src The array of objects to be iterated over
	 */
	
	public ArraySource(T[] src) {
		// A null array is rejected at once. Null elements inside the array are kept as items.
		if (src == null)
			throw new IllegalArgumentException("null source");
		
		source = new ArrayList<T>();
		source.addAll(Arrays.asList(src));
		
		currentIndex = -1;
	}
	
	/**
	 * Constructs an <code>ArraySource</code> instance with only one element.
	 * 
	 * @param first The element in the instance
	 */

	public ArraySource(T first) {
		source = new ArrayList<T>();
		source.add(first);
		currentIndex = -1;		
	}
	
	/**
	 * Constructs an <code>ArraySource</code> instance with two elements.
	 * 
	 * @param first The first element in the instance
	 * @param second The second element in the instance
	 */

	public ArraySource(T first, T second) {
		this(first);
		source.add(second);
	}
	
	/**
	 * Constructs an <code>ArraySource</code> instance with three elements.
	 * 
	 * @param first The first element in the instance
	 * @param second The second element in the instance
	 * @param third The third element in the instance
	 */

	public ArraySource(T first, T second, T third) {
		this(first, second);
		source.add(third);
	}
	
	/**
	 * Restart the iteration process so that it begins from the first element again.
	 */

	public void restart() {
		// Resetting to -1 and then invalidating makes the next hasItem read index 0 again, even
		// after the source has finished.
		currentIndex = -1;
		invalidate();
	}
}
