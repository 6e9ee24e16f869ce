package collection;

import java.util.ArrayList;
import java.util.List;

import sequential.BaseSource;

/**
 * Stack whose top is at itemCount - 1; entries at or past itemCount are no longer items.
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
	}

	public void putItem( T item )
	{
		// Inserts rather than overwrites, so entries above itemCount shift up.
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
