/*
 * Shows the web page at a model's URL in a read-only editor pane and reloads it whenever the model
 * notifies. A URL that cannot be opened shows a bundled error page instead.
 */
package choice;

import java.io.IOException;
import java.net.URL;

import javax.swing.JComponent;
import javax.swing.JEditorPane;

public class HTMLView implements View<java.net.URL,Model<? extends java.net.URL>>
{
    private JEditorPane editorPane;

    private Model<? extends URL> model;
    private Callback callback;

    private void setPage(URL url)
    {
        try
        {
            // The pane loads HTML pages in the background and drops their errors, so the URL is
            // opened once here to raise a missing page's IOException.
            if (url != null)
                url.openStream().close();
            editorPane.setPage(url);
        }
        catch (IOException ex)
        {
            try {
                // The error page is looked up next to this class; if it also fails to load, the
                // error is only printed.
                editorPane.setPage(getClass().getResource("urlError.html"));
            }
            catch (IOException ex1) {
                System.err.println(ex1);
            }
        }
    }

    private HTMLView() { editorPane = new JEditorPane("text/html", null); }

    public HTMLView(NamedModel<? extends URL> m)
    {
        this();

        editorPane.setEditable(false);
        // Makes the pane use its own font and foreground color for text without explicit styling.
        editorPane.putClientProperty("JEditorPane.honorDisplayProperties", Boolean.TRUE);

        // Reads the model field when run, so after setModel it follows the new model.
        callback = new Callback() { @Override public void execute() { setPage(model.getValue()); } };

        setModel(m);
    }

    @Override
    public JComponent getViewComponent()
    {
        return editorPane;
    }

    @Override
    public void setModel(Model<? extends URL> m)
    {
        if (model != null) {
            model.removeCallback(callback);
        }
        model = m;
        model.addCallback(callback);
        setPage(model.getValue());
    }
}
