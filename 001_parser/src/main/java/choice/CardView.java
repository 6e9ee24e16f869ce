/*
 * Shows one Swing component per option of a choice model in a card layout and switches cards when
 * the model's value changes. setChoice names each option's wrapped component by its position, the
 * model callback calls setView, and setView looks up the current value's name to show that card.
 * setModel moves the callback from the old model to the new one and rebuilds all cards.
 */
package choice;

import gui.Viewable;
import gui.WrapMethod;
import gui.Wrapper;

import java.awt.CardLayout;
import java.util.HashMap;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class CardView<T extends Viewable> implements View<T,Choice.Model<? extends T>>
{
    private Choice.Model<? extends T> model;

    private CardLayout layout;

    private JPanel panel; // view component

    private Callback callback; // model callback
    /**
     * Maps each option to its card name; options that are equal share one key, so the last one's
     * name wins.
     */
    private HashMap<Object,String> names;
    private void setView()
    {
        layout.show(panel, names.get(model.getValue()));
    }

    private void setChoice(Choice<? extends Viewable> c)
    {
        names.clear();
        panel.removeAll();
        int index = 0;
        for (Viewable viewable : c) {
            // Card names are positions as text: three options give cards "0", "1" and "2".
            String name = ""+index;
            names.put(viewable,name);
            panel.add(wrapMethod.getWrapComponent(viewable),name);
            ++index;
        }
    }

    private CardView() {}

    public CardView(Choice.Model<? extends T> m) { this(m,Wrapper.createUnwrappedWrapMethod()); }

    private WrapMethod wrapMethod;
    public CardView(Choice.Model<? extends T> m, WrapMethod wm)
    {
        model = m;
        wrapMethod = wm;
        layout = new CardLayout();
        panel = new JPanel(layout);
        callback = new Callback() { @Override public void execute() { setView(); } };
        names = new HashMap<Object,String>();
        setModel(m);
    }

    @Override
    public JComponent getViewComponent()  { return panel; }

    @Override
    public void setModel(Choice.Model<? extends T> m)
    {
        if (model != null) {
            model.removeCallback(callback);
        }
        panel.removeAll(); // release views associated with old model

        model = m;
        setChoice(model.getChoice());
        model.addCallback(callback);
        setView();
    }
}
