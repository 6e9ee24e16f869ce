/*
 * An indexed sequence whose values can be read, set, inserted or removed, with observers for
 * changes.
 */
package sequence;

public interface SequenceModel<T> {
	public T getValue(int i);
	public void setValue(int i, T value);
	public void insertValue(int i, T value);
	public void removeValue(int i);
	
	public void addObserver(SequenceObserver obs);
	public void removeObserver(SequenceObserver obs);
}
