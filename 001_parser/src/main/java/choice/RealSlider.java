/*
 * Controls a RealRange model with a JSlider, mapping between integer slider positions and the
 * range's doubles through a linear scaler. Moving the slider pushes the scaled value into the
 * model, and model values are mapped back and rounded to the nearest slider position.
 */
package choice;

import conversion.MutableLinearScaler;
import conversion.Scaler;

import javax.swing.JComponent;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class RealSlider extends RealRange.Controller {

	private JSlider slider;
	private MutableLinearScaler scaler;
	
	protected JComponent createViewComponent() {
		slider = new JSlider();
		//Respond to view changes 
		slider.addChangeListener(new ChangeListener(){
			public void stateChanged(ChangeEvent ev){
				setModelValue();
			}
		});
		scaler = new MutableLinearScaler();
		return slider;
	}

	
	protected void setBounds(double lo, double hi) {
		// Maps the slider's minimum to lo and its maximum to hi; with the default 0 to 100 slider
		// and range 0 to 2, position 50 reads as 1.0.
		scaler.setScale(slider.getMinimum(), lo, slider.getMaximum(), hi);
	}

	
	protected double getViewValue() {
		return scaler.scale(slider.getValue());
	}

	
	protected void setViewValue(double val) {
		Scaler inverseScaler = scaler.getReverseScaler();
		slider.setValue((int)Math.round(inverseScaler.scale(val)));
	}
	
	
	public RealSlider(RealRange.Model m){
		super(m);
	}
	
}
