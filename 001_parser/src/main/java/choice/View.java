/*
 * Contract for a viewable component that can be pointed at another model.
 */
package choice;

import gui.Viewable;

public interface View<T,TM extends Model<? extends T>> extends Viewable {
		public void setModel(TM m);
}
