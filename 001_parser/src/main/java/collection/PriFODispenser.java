package collection;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import sequential.BaseSource;

/**
 * Binary min-heap by comparator: the smallest item is read first. Index i has children 2i+1 and
 * 2i+2 and parent (i-1)/2, e.g. index 5 has parent 2.
 */
public class PriFODispenser<T> extends BaseSource<T> implements Dispenser<T>
{
	private List<T> list;
	private Comparator<? super T> comparator;
	
	/**
	 * Stops once the item is not less than its parent, so equal items never swap and ties come out
	 * in no fixed order.
	 */
	private void trickleUp( int indx )
	{
		// Base case; already at root.
		if (indx <= 0)
		{
			return;
		}
		// Move toward root.
		int parent = (indx - 1)/2;
		T thisItem = list.get( indx );
		T parentItem = list.get( parent );
		
		// Base case; correct position achieved.
		if ( comparator.compare( thisItem, parentItem ) >= 0 )
		{
			return;
		}
		// Swap parent and child.
		list.set( indx, parentItem );
		list.set( parent, thisItem );
		// Recursive case; repeat moving toward root.
		trickleUp( parent );
	}
	
	/**
	 * Swaps with the smaller child; on a tie the left child is chosen, and an item equal to that
	 * child stays put.
	 */
	private void trickleDown( int indx )
	{
		// If left child doesn't exist then right child can't
		int left = 2*indx + 1;
		// Base case; no left/right child so done trickling.
		if (left >= list.size() )
		{
			return;
		}
		// Find the higher priority child.
		int higher = left;
		int right = left + 1;
		T leftItem = list.get( left );
		T highItem = leftItem;
		if (right < list.size() )
		{
			T rightItem = list.get( right );
			// If right is higher, switch to it.
			if ( comparator.compare( rightItem, leftItem ) < 0 )
			{
				higher = right;
				highItem = rightItem;
			}
		}

		T thisItem = list.get( indx );
		// Base case; proper position has been achieved.
		if ( comparator.compare( highItem, thisItem ) >= 0 )
		{
			return;
		}
		// Swap parent and higher child
		list.set( indx, highItem );
		list.set( higher, thisItem );
		// Recursive case; next level
		trickleDown( higher );
	}
	
	/**
	 * The comparator is only called once two or more items are present.
	 */
	public PriFODispenser( Comparator<T> comp )
	{
		list = new ArrayList<T>();
		comparator = comp;
	}
	
	public T getItem()
	{
		if ( ! hasItem() )
		{
			throw new IllegalStateException();
		}
		return list.get( 0 );
	}

	public boolean hasItem()
	{
		return ! list.isEmpty();
	}

	public Exception getException()
	{
		// Always returns null.
		return null;
	}

	public void advance()
	{
		if ( ! hasItem() )
		{
			throw new IllegalStateException();
		}
		// Get last element in the list:
		int lastIndex = list.size() - 1;
		// Move it to the root position and remove it from the list:
		list.set( 0, list.get( lastIndex ) );
		// With one item this copies it onto itself and removes it, leaving the list empty;
		// trickleDown(0) then returns at once.
		list.remove( lastIndex );
		// Correct the mess by trickling the root down:
		trickleDown( 0 );
	}

	/**
	 * Adds the given element in the next available position in the heap.
	 */
	public void putItem( T item )
	{
		// Heap construction law says heap must add key by putting it in next available position:
		list.add( item );
		// Heap construction law says heap must organize by trickling up:
		trickleUp( list.size() - 1 );
	}

	public void clear()
	{
		while ( hasItem() )
		{
			advance();
		}
	}

}
