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

/** * AppBase is the base class for Java GUI
 nodes that can be used as both applets and
 Java applications.

 Given a JApplet subclass called "MyNode",
 one can run the node either as an applet
 or as a GUI-based application.

 MyNode should extend AppBase and define
 the abstract methods of AppBase.

 To run MyNode as an applet, do it as usual.
 No "main()" is required.

 To run MyNode as an application, define it
 with a static "main()" that constructs an
 instance of MyNode and invokes installApplication

 When "installApplication()" is invoked,
 AppBase builds a JFrame, fills it with
 the contents pane returned by "createContentPane",
 attaches the JMenuBar (if any)
 returned by "createMenuBar", then starts the
 node by invoking its "start()" method. */

public
    abstract class
    AppBase
    extends JApplet {

    /**********************************************************************************************
     CLASS METHODS TO BE DEFINED BY SUBCLASSES
     **********************************************************************************************/

    /** Subclasses must define "getTitle()" to give the title of the
     application, to be displayed in the title area of the window */
    protected abstract String getTitle();

    /** Subclasses must define "createContentPane" to return a Container
     (the "Pane" part is for its own reference only -- the return
     value could be a JPanel for instance)
     Do not actually call this method only create it. */
    protected abstract Container createContentPane();

    /** Assuming there is a menu bar for this AppBase,
     subclasses must define this method and
     return the root of the JMenu in the JMenuBar */
    protected JMenuBar createMenuBar() { return null; }

    /** Hook invoked when the font size changes; does nothing
     * unless overridden in child classes */
    protected void setApplicationFontSize(float sz) { }

    /**********************************************************************************************
     CONTEXT
     **********************************************************************************************/

    private boolean applet;
    /**
     * Stays null when run as an applet, which makes repack() do nothing in that mode.
     */
    private JFrame frame;

    /** Sets the "environment type" of the instance
     prior to initialization */
    private void
            initializeContext(boolean applt) {
        // Set before any GUI is built, so isApplet() already answers correctly inside
        // createContentPane() and createMenuBar().
        applet = applt;
    }

    /**********************************************************************************************
     APPLET INITIALIZATION
     **********************************************************************************************/

    /** Constructs the components, including the JMenuBar.
     After calling this method, the applet should be able to
     be run as an applet -- the JFrame has not yet been created */
    private void
            createAppletGUI() {
        // The subclass pane goes into the applet's own content pane. In application mode
        // createApplicationGUI() then hands this same pane to the JFrame.
        getContentPane().add(createContentPane());
        JMenuBar menuBar = createMenuBar();
        if( menuBar != null ) {
            setJMenuBar(menuBar);
        }
    }
    /**
     * Builds the applet GUI first and then moves its content pane and menu bar into a new frame,
     * so subclasses have one construction path for both modes. Closing the frame exits the JVM.
     */
    private void createApplicationGUI() {
        createAppletGUI();
        frame = new JFrame(getTitle());
        // The frame shows the applet's own content pane, so getContentPane() in this class still
        // reaches the displayed components. setFontSize and getFontSize depend on that.
        frame.setContentPane(this.getContentPane());
        if( this.getJMenuBar() != null ) {
            frame.setJMenuBar(this.getJMenuBar());
        }
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        // Sizes the frame to its preferred size before it is placed and shown.
        frame.pack();
        frame.setLocation(50,50);
        frame.setVisible(true);
    }
    /** True if created by Java applet, false if application */
    public boolean
            isApplet() { return applet; }

    /**
     * Builds the GUI on the event dispatch thread. invokeAndWait blocks until it is done, so the
     * start() that follows sees finished components. Failures are only printed, and init() still
     * returns normally.
     */
    public final void
            init() {
        initializeContext(true);
        try {
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    createAppletGUI();
                }
            });
        }
        catch(InterruptedException ex) {
            System.err.println("createAppletGUI() failed");
            ex.printStackTrace(System.err);
        }
        catch(InvocationTargetException ex) {
            System.err.println("createAppletGUI() failed");
            ex.printStackTrace(System.err);
        }

        /* Do not call "start()" here:
         "init()" is automatically followed by "start()" in the applet */
    }

    /**
     * Called from a subclass main(). It returns at once, and the frame is built later on the event
     * dispatch thread. start() runs after createApplicationGUI() so that the frame already exists.
     */
    public final void
            installApplication() {
        initializeContext(false);
        try {
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    createApplicationGUI();
                    AppBase.this.start();
                }
            });
        }
        catch(Exception e) {
            System.err.println("createApplicationGUI() failed");
        }
    }

    /**********************************************************************************************
     APPLICATION STATE
     **********************************************************************************************/

    public void
            setFontSize(float sz) {
        // This changes the global UIDefaults. Existing components only pick the change up through
        // the updateComponentTreeUI calls below.
        FontManager.setFontSize(sz);
        SwingUtilities.updateComponentTreeUI(getContentPane());
        // The menu bar is not inside the content pane tree, so it is refreshed separately.
        if( getJMenuBar() != null ) {
            SwingUtilities.updateComponentTreeUI(getJMenuBar());
        }
        setApplicationFontSize(sz);
        // Has an effect only when a frame exists, that is in application mode.
        repack();
    }

    /** To be invoked when the packing of the JFrame may need to change.
     * Only useful after application dependent custom layout changes. */
    public void
            repack() {
        if( frame != null ) {
            invalidate();
            frame.pack(); //Reset the size of the JFrame to fit the children.
        }
    }

    /**********************************************************************************************
     EXTRA
     **********************************************************************************************/

    public float
            getFontSize() { return getContentPane().getFont().getSize2D(); }

    /**
     * The action name is the size as text, for example 14.0f gives "14.0".
     */
    public Action
            createFontSizeAction(final float sz) {
        Action fontSizeAction =
                new AbstractAction(""+sz) {
                    public void
                            actionPerformed(ActionEvent ev) {
                        AppBase.this.setFontSize(sz);
                    }
                };
        return fontSizeAction;
    }
}
