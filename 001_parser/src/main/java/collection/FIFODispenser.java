/*
 * First-in-first-out queue kept in a circular list that fills downward. The head sits at getIndex,
 * and each new item goes itemCount slots below it, wrapping to the top. advance nulls the head and
 * steps down; a put into a full list calls extend first.
 */
package collection;

import java.util.ArrayList;
import java.util.List;

import sequential.BaseSource;

public class FIFODispenser<T> extends BaseSource<T> implements Dispenser<T>
{
	private List<T> list;
	private int listSize = 8;
	private int itemCount;
	private int getIndex;
	
	/**
	 * Moves slots 0..getIndex to the end so the wrapped run stays in order; e.g. size 8 full with
	 * getIndex 2: slots 0-2 move to 8-10, listSize becomes 11, getIndex 10, and the next put lands
	 * at 2.
	 */
	private void extend()
	{
		for (int i = 0; i <= getIndex; i++)
		{
			list.add( list.get( i ) );
			list.set( i, null );
		}
		listSize += (getIndex + 1);
		getIndex += itemCount;
	}
	
	public FIFODispenser()
	{
		list = new ArrayList<T>( listSize );
		for (int i = 0; i < listSize; i++)
		{
			list.add(null);
		}
		itemCount = 0;
		getIndex = listSize - 1;
	}
	
	public T getItem()
	{
		if ( ! hasItem() )
		{
			throw new IllegalStateException();
		}
		return list.get( getIndex );
	}

	public boolean hasItem()
	{
		return itemCount > 0;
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
		list.set( getIndex, null );
		itemCount--;
		getIndex--;
		if (getIndex < 0)
		{
			getIndex += listSize;
		}
	}

	public void putItem( T item )
	{
		if (itemCount >= listSize)
		{
			extend();
		}
		int putIndex = getIndex - itemCount;
		if (putIndex < 0)
		{
			putIndex += listSize;
		}
		list.set( putIndex, item );
		itemCount++;
	}

	public void clear()
	{
		while ( hasItem() )
		{
			advance();
		}
	}

}
