/*
 * Presents a Choice model as a row of tabs, one per option, each labelled by turning the option
 * into a String through toString, a given Converter or a Namer. Selecting a tab pushes the tab's
 * index to the model, and the index and label hooks let the base controller show the model's
 * options and selection. Each constructor then fixes the width of the tab strip.
 */
package choice;

import conversion.Converter;
import conversion.Namer;
import conversion.NamerConverter;
import conversion.ToStringConverter;

import java.util.Iterator;

import javax.swing.JComponent;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class TabbedChooser<T> extends Choice.ControllerImplementation<T,String> {

	private Tabber tabber;
		
		
	protected JComponent createViewComponent() {
		tabber = new Tabber();
		//Respond to view changes 
		tabber.addChangeListener(new ChangeListener(){
			public void stateChanged(ChangeEvent ev){
				setModelValue();
			}
		});
		return tabber;
	}
		
	protected void setDisplayObjects(Iterator<String> nms) {
		// Old tabs are cleared first so that repeated calls replace tabs instead of adding to
		// them; setWidth then reapplies the current width.
		tabber.removeAll();
		for(; nms.hasNext(); ) tabber.add(nms.next());
		tabber.setWidth();
	}
	
	
	protected void setViewIndex(int index){
		tabber.setSelectedIndex(index);
	}
	
	protected int getViewIndex(){
		return tabber.getSelectedIndex();		
	}
	
	
	public TabbedChooser(Choice.Model<? extends T> m, int w){
		this(m, new ToStringConverter(), w);
	}
	
	public TabbedChooser(Choice.Model<? extends T> m, 
			Converter<? super T, ? extends String> cvtr, int w){
		super(m, cvtr);
		tabber.setWidth(w);
	}
	
	public TabbedChooser(Choice.Model<? extends T> m, Namer<? super T> nmr, int w){
		super(m, new NamerConverter<T>(nmr));
		tabber.setWidth(w);
	}
	
}
