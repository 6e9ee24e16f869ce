/*
 * Presents a choice model as a list of labels, turning each option into a string with toString, a
 * given converter or a namer.
 */
package choice;

import conversion.Converter;
import conversion.Namer;
import conversion.NamerConverter;
import conversion.ToStringConverter;

import java.util.Iterator;

import javax.swing.DefaultListModel;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class ListChooser<T> extends Choice.ControllerImplementation<T,String>
{
    /**
     * Both fields are assigned in createViewComponent during the superclass constructor, so they
     * must keep no initializers.
     */
    private DefaultListModel<String> model;
    private JList<String> list;

    @Override
    protected JComponent createViewComponent()
    {
        model = new DefaultListModel<String>();
        list = new JList<String>(model);
        // Fires for every selection change, including the adjusting ones during a mouse drag and
        // the loss of selection when the items are cleared, so the model may be updated several
        // times per gesture.
        list.addListSelectionListener(new ListSelectionListener() {
            @Override
            public void valueChanged(ListSelectionEvent ev) { setModelValue(); }
        });

        return list;
    }

    @Override
    protected void setDisplayObjects(Iterator<String> nms)
    {
        model.clear();
        while (nms.hasNext()) {
            model.addElement(nms.next());
        }
    }

    @Override protected void setViewIndex (int indx)  { list.setSelectedIndex(indx); }
    @Override protected int getViewIndex()          { return list.getSelectedIndex(); }

    public ListChooser(Choice.Model<? extends T> m)
    {
        super( m, new ToStringConverter() );
    }

    public ListChooser(Choice.Model<? extends T> m, Converter<? super T, ? extends String> cvtr)
    {
        super( m, cvtr );
    }

    public ListChooser(Choice.Model<? extends T> m, Namer<? super T> nmr)
    {
        super( m, new NamerConverter<T>(nmr) );
    }
}
