/*
 * Item container read as a Source, filled as a Sink, emptied by clear.
 */
package collection;

import sequential.Sink;
import sequential.Source;

public interface Dispenser<T> extends Source<T>, Sink<T>
{
	public void clear();
}
