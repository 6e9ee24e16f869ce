/*
 * Keeps a list of observers and passes each change to all of them in the order they were added; an
 * observer added twice is called twice.
 */
package sequence;

import java.util.ArrayList;
import java.util.List;

public class SequenceNotifier {
	List<SequenceObserver> observers;
	
	public SequenceNotifier() {
		observers = new ArrayList<SequenceObserver>();
	}
	
	public void notifyObservers(SequenceChange sc) {
		for (SequenceObserver obs : observers) {
			obs.valueChanged(sc);
		}
	}
	
	public void addObserver(SequenceObserver obs) {
		observers.add(obs);
	}
	
	public void removeObserver(SequenceObserver obs) {
		observers.remove(obs);
	}
}
