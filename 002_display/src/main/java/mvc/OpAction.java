/*
 * A Swing action that setCanEnable(false) keeps disabled, because setEnabled combines its argument
 * with that flag.
 */
package mvc;

import javax.swing.AbstractAction;

public abstract class OpAction extends AbstractAction {

	private boolean canEnable;
	
	public OpAction(String name) {
		super(name);
		
		canEnable = true;
	}
	
	public void setCanEnable(boolean canEnable) {
		this.canEnable = canEnable;
	}
	
	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled && canEnable);
	}	
}
