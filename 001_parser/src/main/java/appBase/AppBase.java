package appBase;

import java.awt.Container;
import java.awt.event.ActionEvent;
import java.lang.reflect.InvocationTargetException;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JApplet;
import javax.swing.JFrame;
import javax.swing.JMenuBar;
import javax.swing.SwingUtilities;

/**
 * Base for a GUI that runs either as an applet in a page (init) or as a standalone window
 * (installApplication); subclasses supply the content pane, title and optional menu bar.
 */
public abstract class AppBase extends JApplet
{
    private boolean applet;

    // Private rather than protected so that derived classes can't override
    private void initializeContext(boolean applt)
    {
        applet = applt;
    }

    protected abstract Container createContentPane();
    protected abstract String getTitle();

    /**
     * Returning null means no menu bar is installed in either mode.
     */
    protected JMenuBar createMenuBar()  // default null JMenuBar implementation
    {
        return null;
    }

    private void createAppletGUI()
    {
        getContentPane().add(createContentPane());

        JMenuBar menuBar = createMenuBar();
        if (menuBar != null) {
            setJMenuBar(menuBar);
        }
    }

    private JFrame frame;
    /**
     * Builds the applet GUI first, then moves its content pane and menu bar into a new frame, so
     * both modes share one component tree.
     */
    private void createApplicationGUI()
    {
        createAppletGUI();

        frame = new JFrame(getTitle());
        frame.setContentPane(getContentPane());
        if (getJMenuBar() != null) {
            frame.setJMenuBar(getJMenuBar());
        }
        // Closing the window ends the whole JVM.
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.pack();
        frame.setLocation(50, 50);
        frame.setVisible(true);
    }

    public boolean isApplet()  { return applet; }

    // Running off web as Applet
    @Override
    public final void init()  // Derived be unable to override init()
    {
        // The mode flag must be set before the GUI is built, so createContentPane can consult
        // isApplet.
        initializeContext(true);
        try {
            // Blocks until the GUI is built on the event dispatch thread; a failure is only
            // logged, and the applet stays without content.
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    createAppletGUI();
                }
            });
        }
        catch (InterruptedException|InvocationTargetException ex) {
            System.err.println("createAppletGUI() failed");
            ex.printStackTrace(System.err);
        }
    }

    // Running local as Application
    public final void installApplication()  // Derived be unable to override installApplication()
    {
        initializeContext(false);
        try {
            // Construction runs later on the event dispatch thread, so exceptions thrown there
            // never reach the catch below; start is called only after the GUI exists.
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    createApplicationGUI();
                    AppBase.this.start();
                }
            });
        }
        catch (Exception e) {
            System.err.println("createApplicationGUI() failed");
        }
    }

    /**
     * Hook for components the tree UI update does not resize; called after the shared font size
     * has changed.
     */
    protected void setApplicationFontSize(float sz) { /* default, nothing to do */ }

    /**
     * Order matters: set the shared size, refresh the UI of the content and the menu, then run the
     * subclass hook; only in application mode, where frame is set, is the window repacked.
     */
    public void setFontSize(float sz)
    {
        FontManager.setFontSize(sz);
        SwingUtilities.updateComponentTreeUI(getContentPane());
        if (getJMenuBar() != null) {
            SwingUtilities.updateComponentTreeUI(getJMenuBar());
        }
        setApplicationFontSize(sz);
        if (frame != null) {
            invalidate();
            frame.pack();
        }
    }

    public float getFontSize()  { return getContentPane().getFont().getSize2D(); }

    public Action createFontSizeAction(final float sz)
    {
        // The action's label is the float's string form, e.g. 12f gives "12.0".
        Action fontSizeAction = new AbstractAction(""+sz) {
            @Override
            public void actionPerformed(ActionEvent ev)
            {
                AppBase.this.setFontSize(sz);
            }
        };
        return fontSizeAction;
    }
}
