/*
 * A component that the model refreshes through updateView when it notifies.
 */
package mvc;

import javax.swing.JComponent;

public interface View<M extends Model<M>> {

	public void updateView();
	
	public JComponent getViewComponent();
}
