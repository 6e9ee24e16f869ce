/*
 * Dispenses items in random order. putItem puts each new item in a random slot and moves the item
 * it displaces to the end, while getItem and advance always work on the last slot.
 */
package collection;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import sequential.BaseSource;

public class RandFODispenser<T> extends BaseSource<T> implements Dispenser<T>
{
	private List<T> list;
	Random rng;
	
	public RandFODispenser()
	{
		this( System.currentTimeMillis() );
	}
	
	public RandFODispenser( long s )
	{
		list = new ArrayList<T>();
		rng = new Random( s );
	}
	
	public T getItem()
	{
		if ( ! hasItem() )
		{
			throw new IllegalStateException();
		}
		return list.get( list.size() - 1 );
	}

	public boolean hasItem()
	{
		return list.size() > 0;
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
		list.remove( list.size() - 1);
	}

	public void putItem( T item )
	{
		// Index is uniform over 0..size; e.g. [a,b] with index 0 gives [c,b,a], so a is the next
		// item out.
		int index = rng.nextInt( list.size() + 1 );
		if (index == list.size())
		{
			list.add( item );
		}
		else
		{
			T replacedItem = list.get( index );
			list.add( replacedItem );
			list.set( index, item );
		}
	}

	public void clear()
	{
		while ( hasItem() )
		{
			advance();
		}
	}
}
