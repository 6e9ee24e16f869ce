package choice;

import gui.AbstractSizer;

import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.JTabbedPane;

//Hack to get around the fact that JTabbedPane doesn't allow you to
//put anything other than components on a tab 

public class Tabber extends JTabbedPane {
	
	private GlueFactory glueFactory = new GlueFactory();
	
	private AbstractSizer sizer = new AbstractSizer(this){
		public Dimension computePreferredSize(Dimension sz){
			// The preferred height is the bottom of the first tab plus one pixel. A tab at y=2
			// with height 20 gives 23. At least one tab must exist.
			Rectangle tabRectangle = getBoundsAt(0);
			int height = tabRectangle.getSize().height + tabRectangle.y + 1;
			return new Dimension(sz.width, height);
		}
	};
	
	
	public void setWidth(){
		setWidth(getWidth());
	}
	
	public void setWidth(int w){
		sizer.setWidth(w);
	}
	
	
	public void removeAll(){
		super.removeAll();
		// Placeholder glues are freed along with the tabs that held them.
		glueFactory.freeGlues();
	}
	
	public void add(String ttl){
		super.add(ttl, glueFactory.createGlue());
	}
}
