/*
 * Displays the Painter held by a model on a JPanel whose paintComponent casts the Graphics to
 * Graphics2D and hands it to that painter. A callback on the model repaints the panel whenever the
 * value changes, and setModel moves the callback to the new model.
 */
package choice;

import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class PainterView implements View<Painter, NamedModel<? extends Painter>> {

	private PaintPane paintPane;
	private Callback callback;
	private NamedModel<? extends Painter> model;
	
	
	
	private class PaintPane extends JPanel {
		
		public void paintComponent(Graphics g){
			Graphics2D g2d = (Graphics2D)g;
			// The painter is looked up on every paint, so a new value shows on the next repaint.
			model.getValue().paintOn(g2d);
		}
	}
	
	private PainterView(){
		paintPane = new PaintPane();
		callback = new Callback(){
			public void execute(){ paintPane.repaint(); }
		};
	}
	
	public PainterView(NamedModel<? extends Painter> m){
		this();
		setModel(m);
	}
	
	
	public JComponent getViewComponent() { return paintPane;}

	
	/**
	 * Repaint so the new model's painter appears at once, and again whenever it changes.
	 */
	public void setModel(NamedModel<? extends Painter> m) {
		if (model != null) {
			model.removeCallback(callback);
		}
		model = m;
		model.addCallback(callback);
		paintPane.repaint();
	}

}
