/*
 * Presents a choice model as a combo box of labels, turning each option into a string with
 * toString, a given converter or a namer.
 */
package choice;

import conversion.Converter;
import conversion.Namer;
import conversion.NamerConverter;
import conversion.ToStringConverter;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;

import javax.swing.JComboBox;
import javax.swing.JComponent;

public class ComboBoxChooser<T> extends Choice.ControllerImplementation<T,String>
{
    /**
     * Assigned in createViewComponent during the superclass constructor, so it must keep no
     * initializer.
     */
    private JComboBox<String> comboBox;

    @Override
    protected JComponent createViewComponent()
    {
        comboBox = new JComboBox<String>();
        // setSelectedIndex and user selection both fire action events, so setViewIndex also leads
        // back to setModelValue.
        comboBox.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent ev) { setModelValue(); }
        });

        return comboBox;
    }

    @Override
    protected void setDisplayObjects(Iterator<String> nms)
    {
        // While emptied the box has no selection and getSelectedIndex returns -1.
        comboBox.removeAllItems();
        while (nms.hasNext()) {
            comboBox.addItem(nms.next());
        }
    }

    @Override protected void setViewIndex (int indx)  { comboBox.setSelectedIndex(indx); }
    @Override protected int getViewIndex()          { return comboBox.getSelectedIndex(); }

    public ComboBoxChooser(Choice.Model<? extends T> m)
    {
        super( m, new ToStringConverter() );
    }

    public ComboBoxChooser(Choice.Model<? extends T> m, Converter<? super T, ? extends String> cvtr)
    {
        super( m, cvtr );
    }

    public ComboBoxChooser(Choice.Model<? extends T> m, Namer<? super T> nmr)
    {
        super( m, new NamerConverter<T>(nmr) );
    }
}
