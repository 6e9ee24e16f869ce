/*
 * Exposes a java.util.Queue as a Dispenser: items go in with offer and come out from the head.
 */
package collection;

import java.util.Queue;

import sequential.BaseSource;

public class QueueDispenser<T> extends BaseSource<T> implements Dispenser<T>
{
	Queue<T> queue;
	
	private QueueDispenser()
	{
		
	}
	
	public QueueDispenser( Queue<T> q )
	{
		queue = q;
	}
	
	@Override
	public boolean hasItem()
	{
		return queue.peek() != null;
	}

	@Override
	public T getItem()
	{
		// On an empty queue, element and remove throw NoSuchElementException, not
		// IllegalStateException.
		return queue.element();
	}

	@Override
	public void advance()
	{
		queue.remove();
	}

	@Override
	public Exception getException()
	{
		return null;
	}

	public void putItem( T item )
	{
		queue.offer( item );
	}

	public void clear()
	{
		while ( hasItem() )
		{
			advance();
		}
	}

}
