/*
 * Shows any model's value as text in a JTextArea, converting it by string concatenation. A
 * callback on the current model rewrites the text on each change, and setModel moves that callback
 * to the new model and writes its text at once.
 */
package choice;

import javax.swing.JComponent;
import javax.swing.JTextArea;

public class TextAreaView implements View<Object, Model<? extends Object>> {
		
	private JTextArea textArea;
	private Callback callback;
	private Model<? extends Object> model;

	private TextAreaView(){
		textArea = new JTextArea();
		callback = new Callback(){
			public void execute(){
				textArea.setText(model.getValue() + "");
			}
		};
	}
	
	public TextAreaView(Model<? extends Object> m){
		this();
		setModel(m);
	}
	
	
	public JComponent getViewComponent() { return textArea;}

	
	public void setModel(Model<? extends Object> m){
		if(model != null) model.removeCallback(callback);
		model = m;
		model.addCallback(callback);
		// Concatenation shows a null value as "null", here and in the callback.
		textArea.setText(model.getValue() + "");
	}
}
