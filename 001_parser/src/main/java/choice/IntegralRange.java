/*
 * Describes a nonempty range of integers with a starting value, and builds a named model and a
 * Swing controller for it. The model holds one int, starting at the range's start, and notifies
 * observers on each setIntValue. The controller links a subclass's widget to the model through an
 * UpdateManager with three callbacks: widget value to model, model value to widget, and widget
 * bounds from the model's range.
 */
package choice;

import gui.Viewable;

import javax.swing.JComponent;

public class IntegralRange
{
    Integer low;
    Integer high;
    Integer start;

    public static class Model extends NamedDirectModel<Integer>
    {
        int value;
        IntegralRange range;

        private Model(String nm, IntegralRange r)
        {
            super(nm);
            range = r;
            value = range.getStart();
        }

        @Override public Integer getValue()  { return new Integer(value); }
        public int getIntValue()  { return value; }
        public IntegralRange getRange()  { return range; }
        /**
         * Notifies observers after every call, even when the value is unchanged.
         */
        public void setIntValue(int val)  { value = val; notifyObservers(); }
    }

    public static abstract class Controller implements Viewable
    {
        protected abstract JComponent createViewComponent();
        protected abstract void setBounds(int lo, int hi);
        protected abstract void setViewValue(int val);
        protected abstract int getViewValue();

        protected final void setModelValue()  { updateManager.setModelValue(); }

        private JComponent viewComponent;
        private UpdateManager<Integer,IntegralRange.Model> updateManager;

        /**
         * createViewComponent runs before subclass field initializers, so subclasses set their
         * widget fields there.
         */
        public Controller(Model m)
        {
            viewComponent = createViewComponent();

            Callback updateModelResponder = new Callback() {
                @Override public void execute() { getModel().setIntValue(getViewValue()); }
            };

            Callback updateViewResponder = new Callback() {
                @Override public void execute() { setViewValue(getModel().getIntValue()); }
            };

            Callback replaceModelResponder = new Callback() {
                @Override public void execute() {
                    IntegralRange range = getModel().getRange();
                    setBounds(range.getLow(),range.getHigh());
                }
            };

            updateManager = new UpdateManager<Integer,IntegralRange.Model>(
                m, updateModelResponder, replaceModelResponder, updateViewResponder
            );

            setModel(m);
        }

        @Override
        public JComponent getViewComponent()  { return viewComponent; }

        public void setModel(Model m)  { updateManager.setModel(m); }
        public Model getModel()  { return updateManager.getModel(); }
    }

    private IntegralRange() {}

    public IntegralRange(Integer lo, Integer hi)  { this(lo,hi,lo); }

    /**
     * Requires lo <= st <= hi. Examples: (1, 10) starts at 1; (5, 3) throws "Empty range"; (1, 10,
     * 11) throws as out of range. A null bound or start throws NullPointerException when unboxed
     * for comparison.
     */
    public IntegralRange(Integer lo, Integer hi, Integer st)
    {
        if (lo > hi)
            throw new IllegalArgumentException("Empty range");

        if (st < lo || st > hi)
            throw new IllegalArgumentException("Start value out of range");

        low = lo;
        high = hi;
        start = st;
    }

    public int getStart()  { return start; }
    public int getLow()  { return low; }
    public int getHigh()  { return high; }

    public IntegralRange.Model createModel(String nm)  { return new IntegralRange.Model(nm, this); }
}
