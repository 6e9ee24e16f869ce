/*
 * Shows a model's value as centred label text, produced by a Namer that defaults to the value's
 * toString. A callback on the current model rewrites the label on each change, and setModel moves
 * that callback from the old model to the new one and refreshes the text at once.
 */
package choice;

import conversion.Namer;

import gui.NamedViewable;

import javax.swing.JLabel;

public class NamerView<T> implements NamedViewable, View<T,NamedModel<? extends T>>{

	private JLabel label;
	private Callback callback;
	private NamedModel<? extends T> model;
	private Namer<? super T> namer;
	
	private void setLabelText(){
		label.setText(namer.getName(model.getValue()));
	}
	
	private NamerView(){
		label = new JLabel("", JLabel.CENTER);
		callback = new Callback(){
			public void execute(){
				setLabelText();
			}
		};		
	}
	
	public NamerView(NamedModel<? extends T> m){
		this(m, new ObjectNamer());
	}
	
	public NamerView(NamedModel<? extends T> m, Namer<? super T> nmr){
		this();
		namer = nmr;
		setModel(m);
	}
	
	/**
	 * The name comes from the model, not from the namer.
	 */
	public String getName(){
		return model.getName();
	}
	
	public JLabel getViewComponent(){
		return label;
	}

	public void setModel(NamedModel<? extends T> m){
		if(model!=null)model.removeCallback(callback);
		model = m;
		if(model!=null)model.addCallback(callback);
		setLabelText();
	}
}
