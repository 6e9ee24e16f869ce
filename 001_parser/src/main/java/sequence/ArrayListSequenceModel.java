/*
 * Keeps its values in an ArrayList and, after each set, insert or remove, notifies every
 * registered observer with a change record giving the kind of edit and the index where it
 * happened.
 */
package sequence;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 *
 * @param <T> Type of element in the list
 */
public class ArrayListSequenceModel<T> implements SequenceModel<T> {
	List<T> values;
	List<SequenceObserver> observers;
			
	/**
	 * A change of one value at the given index.
	 */
	private static class Change implements SequenceChange {
		private Type type;
		private int start;

		Change(Type type, int start) {
			this.type = type;
			this.start = start;
		}

		public Type getChangeType() { return type; }
		public int getChangeStart() { return start; }
		/**
		 * Each mutator touches exactly one element, so the count is always 1; removing index 2
		 * reports start 2, count 1.
		 */
		public int getChangeCount() { return 1; }
	}

	private void notifyObservers(SequenceChange sc) {
		for (SequenceObserver obs : observers) {
			obs.valueChanged(sc);
		}
	}
	
	public ArrayListSequenceModel() {
		observers = new ArrayList<SequenceObserver>();
		values = new ArrayList<T>();
	}
	
	public T getValue(int i) {
		return values.get(i);
	}
	
	public void setValue(int i, T val) {
		values.set(i, val);
		notifyObservers(new Change(SequenceChange.Type.modified, i));
	}
	
	public void insertValue(int i, T val) {
		values.add(i, val);
		notifyObservers(new Change(SequenceChange.Type.added, i));
	}
	
	public void removeValue(int i) {
		// The list is changed before observers are told, so they see the new contents; a bad index
		// throws here and no one is notified.
		values.remove(i);
		notifyObservers(new Change(SequenceChange.Type.removed, i));
	}
	
	public void addObserver(SequenceObserver obs) {
		observers.add(obs);
	}
	
	public void removeObserver(SequenceObserver obs) {
		observers.remove(obs);
	}
};
