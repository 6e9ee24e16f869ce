/*
 * Holds a closed interval of doubles with a start value, and pairs it with a model and an abstract
 * controller. A Model keeps one double, starting at the range's start, and notifies observers when
 * it is set. A Controller subclass supplies a view component and hooks to set bounds and to read
 * or write the view's value. An UpdateManager wires these hooks, so that replacing the model sets
 * the bounds and then the view value, model changes update the view, and view changes reach the
 * model through setModelValue.
 */
package choice;

import gui.Viewable;

import javax.swing.JComponent;

public class RealRange {
	
	public static class Model extends NamedDirectModel<Double> {
		
		double value;
		RealRange range;
		
		private Model(String nm, RealRange r){
			super(nm);
			range = r;
			value = range.getStart();
		}
		
		public Double getValue(){ return new Double(value); };

		public double getDoubleValue(){ return value; }

		public RealRange getRange(){ return range; }

		public void setDoubleValue(double val) {
			value = val;
			// Observers are notified on every call, even when val equals the current value.
			notifyObservers();
		}
	}
	
	public abstract static class Controller implements Viewable {

		private JComponent viewComponent;
		private UpdateManager<Double, Model> updateManager;
		
		protected abstract JComponent createViewComponent();
		
		protected abstract void setBounds(double lo, double hi);
		
		protected abstract void setViewValue(double val);
		
		protected abstract double getViewValue();
		
		protected final void setModelValue(){
			updateManager.setModelValue();
		}
		
		public Controller(Model m){
			// Runs inside the superclass constructor, before subclass field initialisers, so
			// subclasses create their widgets in this hook.
			viewComponent = createViewComponent();
			
			Callback updateModelResponder = new Callback() {
				public void execute() {
					getModel().setDoubleValue(getViewValue());
				}
			};
			
			Callback updateViewResponder = new Callback() {
				public void execute() {
					setViewValue(getModel().getDoubleValue());
				}
			};
			
			Callback replaceModelResponder = new Callback() {
				public void execute() {
					RealRange range = getModel().getRange();
					setBounds(range.getLow(), range.getHigh());
				}
			};
			
			updateManager = new UpdateManager<Double,Model>(
					m, updateModelResponder, replaceModelResponder, updateViewResponder);
			// The manager's constructor only stores the callbacks; setModel applies the bounds and
			// view value and starts listening.
			setModel(m);
		}
		
		public JComponent getViewComponent() { return viewComponent; }
		
		
		public void setModel(Model m) {
			updateManager.setModel(m);
		}

		public Model getModel(){ return updateManager.getModel(); }
		
	}	
	
	Double low, high, start;
	
	private RealRange(){}
	
	public RealRange(Double lo, Double hi){
		this(lo, hi, lo);
	}
	
	public RealRange(Double lo, Double hi, Double st){
		// Example: (0, 1, 0.5) passes; (1, 0) fails as empty; (0, 1, 2) fails as out of range; lo
		// equal to hi is allowed.
		if(lo > hi) throw new IllegalArgumentException("Empty range");
		if( st < lo || hi < st)
			throw new IllegalArgumentException("Start value out of range");
		low = lo; high = hi; start = st;
	}
	
	public double getStart(){ return start; }
	
	public double getLow(){ return low; } 
	
	public double getHigh(){ return high; }
	
	public Model createModel(String nm){
		return new Model(nm, this);
	}
	
}
