package collection;

import java.util.ArrayList;
import java.util.List;

import sequential.BaseSource;

/**
 * Stack whose top is at itemCount - 1; advance removes the top entry, so the list holds only items.
 */
public class LIFODispenser<T> extends BaseSource<T> implements Dispenser<T>
{
	private List<T> list;
	private int itemCount;
	
	public LIFODispenser()
	{
		list = new ArrayList<T>();
		itemCount = 0;
	}
	
	public T getItem()
	{
		if ( ! hasItem() )
		{
			throw new IllegalStateException();
		}
		return list.get( itemCount - 1 );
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
		itemCount--;
		list.remove( itemCount );
	}

	public void putItem( T item )
	{
		list.add( itemCount, item);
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
