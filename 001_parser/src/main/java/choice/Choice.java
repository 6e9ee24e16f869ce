/*
 * Holds a fixed, ordered list of options and builds models and Swing controllers around it. A
 * Model remembers a name and the index of the selected option, returns that option as its value
 * and notifies observers when the index changes. ControllerImplementation links a widget supplied
 * by a subclass to such a model through an UpdateManager, handing it three callbacks: one copies
 * the widget's index into the model, one copies the model's index into the widget, and one refills
 * the widget with converted option labels.
 */
package choice;

import conversion.Converter;

import gui.Viewable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.swing.JComponent;

public class Choice<T> implements Iterable<T>
{
    /**
     * Options in input order, duplicates kept; each constructor copies the elements in, so later
     * changes to the source array or collection do not reach this list.
     */
    List<T> choices = new ArrayList<T>();

    /**
     * Route controller access to the model's private index accessors; setting the index also
     * notifies the model's observers.
     */
    private static <TD> int getValueIndex(Model<TD> m)  { return m.getValueIndex(); }
    private static <TD> void setValueIndex(Model<TD> m, int indx)  { m.setValueIndex(indx); }

    public static class Model<TM> extends NamedDirectModel<TM>  // No inheritance to Choice.
    {
        Choice<TM> choice;
        int valueIndex;

        private Model(String nm, Choice<TM> c)
        {
            super(nm);

            choice = c;
            // Starts on the first option, so getValue on an empty choice throws
            // IndexOutOfBoundsException.
            valueIndex = 0;
        }

        private int getValueIndex()  { return valueIndex; }
        private void setValueIndex(int indx)  { valueIndex = indx; notifyObservers(); }

        @Override
        public TM getValue()  { return choice.getValue(valueIndex); }

        public Choice<TM> getChoice()  { return choice; }
    }

    public interface Controller<T> extends Viewable
    {
        public void setModel(Model<? extends T> m);
        public Model<? extends T> getModel();
    }

    public static abstract class ControllerImplementation<TC, TD> implements Controller<TC>
    {
        /**
         * Lazily converts each option of the current model's choice to a display object, reading
         * the model when the iterator is made.
         */
        private Iterator<TD> displayObjects()
        {
            return new Iterator<TD>() {
                private Iterator<? extends TC> values = getModel().getChoice().iterator();

                @Override
                public boolean hasNext()  { return values.hasNext(); }

                @Override
                public TD next()  { return converter.convertTo(values.next()); }

                @Override
                public void remove()  { throw new UnsupportedOperationException(); }
            };
        }

        protected abstract JComponent createViewComponent();
        protected abstract void setDisplayObjects(Iterator<TD> nms);
        protected abstract void setViewIndex(int indx);
        protected abstract int getViewIndex();
        
        protected final void setModelValue()  { updateManager.setModelValue(); }

        private JComponent viewComponent;
        private Converter <? super TC,? extends TD> converter;
        private UpdateManager<TC,Model<? extends TC>> updateManager;

        public ControllerImplementation(Model<? extends TC> m, Converter<? super TC,? extends TD> cvtr)
        {
            // Runs before any subclass field initializer, so subclasses assign their widget fields
            // inside createViewComponent and leave them without initializers.
            viewComponent = createViewComponent();

            Callback updateModelResponder = new Callback() {
                // When the view has no selection (-1), the model keeps its last choice.
                @Override public void execute() {
                    int indx = getViewIndex();
                    if (indx >= 0) setValueIndex(getModel(),indx);
                }
            };
            Callback updateViewResponder = new Callback() {
                @Override public void execute() { setViewIndex(getValueIndex(getModel())); }
            };
            Callback replaceModelResponder = new Callback() {
                @Override public void execute() { setDisplayObjects(displayObjects()); }
            };

            updateManager = new UpdateManager<TC,Model<? extends TC>>(
                m, updateModelResponder, replaceModelResponder, updateViewResponder
            );

            // Must be set before any refill callback runs, since displayObjects converts options
            // through it.
            converter = cvtr;

            setModel(m);
        }

        @Override
        public JComponent getViewComponent()  { return viewComponent; }

        @Override
        public void setModel(Model<? extends TC> m)  { updateManager.setModel(m); }

        @Override
        public Model<? extends TC> getModel()  { return updateManager.getModel(); }
    }

    public Choice(T[] cl) { this(Arrays.asList(cl)); }

    public Choice(Iterable<? extends T> cl) { this(cl.iterator()); }

    public Choice(Iterator<? extends T> cl)
    {
        while (cl.hasNext()) {
            choices.add(cl.next());
        }
    }

    public int getValueCount()  { return choices.size(); }
    public T getValue(int indx)  { return choices.get(indx); }

    @Override
    public Iterator<T> iterator()  { return choices.iterator(); }

    public Choice.Model<T> createModel(String nm)  { return new Choice.Model<T>(nm, this); }
}
