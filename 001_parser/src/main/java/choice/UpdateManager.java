/*
 * Keeps one model and its view in step through three callbacks while blocking feedback loops. A
 * shared updating flag stays set while the view's value is pushed into the model or the model is
 * replaced, so model notifications raised during that time do not echo back into the view.
 * setModel runs the replace callback, refreshes the view, then listens to the new model.
 */
package choice;

public class UpdateManager<T,TM extends NamedModel<? extends T>> {
	
	private TM model;
	private Callback modelResponder;
	private Callback updateModelCallback;
	private Callback replaceModelCallback;
	private Callback updateViewCallback;
	private boolean updating;
	
	private UpdateManager(){}
	
	public UpdateManager(TM m, Callback umc, Callback rmc, Callback uvc){
		
		model = m;
		updateModelCallback = umc;
		replaceModelCallback = rmc;
		updateViewCallback = uvc;
	
		modelResponder = new Callback(){
			public void execute() {
				//Prevent infinite recursion 
				if(!updating){
					updating = true;
					updateViewCallback.execute();
					updating = false;
				}
			}			
		};	
	}
	
	public void setModel(TM m){
		//Remove the listener from the current model 
		if(model != null) model.removeCallback(modelResponder);
		
		model = m;
		
		
		updating = true;
		replaceModelCallback.execute(); 
		updating = false;
		
		// The flag is clear again here, so the view shows the new model's value at once.
		modelResponder.execute();
		model.addCallback(modelResponder);
	}
	
	
	public TM getModel(){ return model; }
	
	
	public void setModelValue(){
		if(!updating){
			updating = true; 
			updateModelCallback.execute(); 
			updating = false;
		}
	}

	
}
