/*
 * Shows a model's value as label text, using toString, and refreshes it when the model notifies.
 */
package choice;

import javax.swing.JComponent;
import javax.swing.JLabel;

// Trivial view of a readonly designation
public class LabelView implements View<Object, Model<? extends Object>>
{
    private JLabel label;
    private Callback callback;
    private Model<? extends Object> model;

    public LabelView(Model<? extends Object> m)
    {
        label = new JLabel();

        // Reads the model field when run, so it tracks whichever model setModel last installed; a
        // null value throws NullPointerException.
        callback = new Callback() { @Override public void execute() {
            label.setText(model.getValue().toString()); }
        };

        setModel(m);
    }

    @Override
    public JComponent getViewComponent()  { return label; }

    @Override
    public void setModel(Model<? extends Object> m)
    {
        if (model != null) {
            model.removeCallback(callback);
        }
        model = m;
        model.addCallback(callback);
        label.setText(model.getValue().toString());
    }
}
