package gui;

import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileWriter;
import java.util.HashMap;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.Position;

/**
 *
 * A Log instance maintains a JTextPane component like a text area
 * with a scroller.
 * Additionally, it takes care of indenting messages, when used as a
 * call tracer.
 * A program may use the default Log as a central log, or get a
 * separate named Log. <br/>
 * <blockquote><code>
 * e.g.<br/>
 * enter ("sign",A);<br/>
 * .<br/>
 * .<br/>
 * log ("A = ",A);<br/>
 * .<br/>
 * .<br/>
 * leave (s);<br/>
 * </code></blockquote><br/>
 *
 */
public class Log {
    
    /**
     * The name of this Log component.
     */
    private String name;
    /**
     * The actual document inside the Log component.
     */
    private DefaultStyledDocument document;
    /**
     * The text pane in which the document is displayed.
     */
    private JTextPane textPane;
    /**
     * A scroll pane containing the text pane in
     * which the document is displayed.
     */
    private JScrollPane scrollPane;
    /**
     * An Indent object that gives a visual indication
     * of the call depth.
     */
    private Indent indent;
    /**
     * When set to true, calls to enter and leave will
     * be logged to track method entries and leaves.
     */
    private boolean traceCalls;
    /**
     * StringBuilder that is reused so that a new
     * StringBuilder is not created for every message.
     */
    private StringBuilder stringBuilder;
    /**
     * Number of times enter was called since last reset.
     */
    private int callCount;
    /**
     * A file chooser that allows you to select a file
     * name for a log dump.
     * This dialog is reused.
     */
    private JFileChooser fileChooser;
    /**
     * A save file action.
     * This action pops a file chooser and lets the
     * log be saved to the selected file, using a FileWriter, since text is
     * expected.
     */
    private Action saveAction;
    /**
     * A clear log action.
     * This action clears the log of all messages.
     */    private Action clearAction;
    /**
     * A trace calls action.
     * This action turns call tracing on or off.
     */
    private Action setTraceCallsAction;
    /**
     * Name of default Log component.
     */
    public static final String DEFAULT = "_DEFAULT_";
    /**
     * Mapping of Log components
     */
    private static Map<String,Log> logs;
    
    
    /**
     * Creates a log with the given name.
     * This constructor will create an internal document
     * which will hold the output to be added to the
     * text area.
     * It also creates an indent that is used so that
     * traced calls are indented by depth, and a
     * reusable StringBuilder.
     * <br/>
     * The view component is created separately;
     * see getViewComponent() for more info.
     * @param name name for log
     */
    private Log (String name)
    {
        
        this.name = name;
        // The text pane is not made here. getViewComponent must be called before any line is
        // appended, since appending moves the pane's caret.
        document = new DefaultStyledDocument();
        indent = new Indent(2);
        stringBuilder = new StringBuilder();
        
    }
    
    /**
     * Returns the Log component with the given name.
     * If the Log is not found, creates
     * and returns a new Log with this key.
     * This class has no way to delete individual Log components
     * so this design prevents making a Log multiple times.
     * @param name name of log to get
     * @return Log
     */
    public static Log getLog (String name) {
        
        // A name maps to one Log for the life of the program, and there is no removal, so repeated
        // calls share one instance and its text.
        Log log;
        
        if (logs == null)
            logs = new HashMap<>();
        
        log = logs.get(name);
        
        if (log == null) {
            log = new Log(name);
            logs.put(name, log);
        }
        
        return log;
        
    }
    
    /**
     * The method provides a simple way to get the DEFAULT Log component
     * @return Log
     */
    public static Log getLog () {
        
        return getLog (DEFAULT);
        
    }
    
    /**
     * Returns the scroll pane that contains
     * the text pane that contains the document, creating it on first use.<br/>
     * The returned component can be inserted into the application by the
     * relevant layout tools (such as a gridbag layout or a border layout).<br/>
     * @return JComponent
     */
    public JComponent getViewComponent() {
        
        // The pane is built once and later calls return the same scroll pane, so it can sit in
        // only one container at a time.
        if (scrollPane == null) {
            
            textPane = new JTextPane();
            textPane.setDocument(document);
            textPane.setEditable(false);
            scrollPane = new JScrollPane(textPane);
            scrollPane.setHorizontalScrollBarPolicy(
                    JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            scrollPane.setVerticalScrollBarPolicy(
                    JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
            // The default log is titled just "Log"; any other log gets its name prefixed, so
            // "trace" gives "trace Log".
            String title = "Log";
            if (!name.equals(DEFAULT))
                title = name + " " + title;
            scrollPane.setBorder
                (BorderFactory.createTitledBorder (title));
            
        }
        
        return scrollPane;
        
    }
    
    /**
     * Clear the contents of this log.
     */
    public synchronized void clear () {
        
        reset();
        try {
            // This runs on the calling thread, while appends run later on the event dispatch
            // thread. Lines posted before clear but not yet inserted therefore appear after it.
            document.remove(0, document.getLength());
        } catch (BadLocationException exception) {
            System.out.println(exception.getMessage());
        }
        
    }    
    
    /**
     * Appends a line to the log document.
     * The line consists of the current indentation followed by
     * the given objects, and is terminated by a newline character.
     * @param objects
     */
    public synchronized void log(Object... objects) {
        
        // The builder is shared. toString takes a copy before the next message overwrites it,
        // which lets the line be inserted later on another thread.
        stringBuilder.setLength(0);
        stringBuilder.append(indent.toString());
        for (Object o : objects)
            stringBuilder.append(o);
        appendTextLine(stringBuilder.toString());
        
    }
    
    
    /**
     * Resets the call count and the indentation level.
     */
    
    public synchronized void reset () {
        
        callCount = 0;
        indent.reset();
        
    }
    
    /**
     * Returns how many times the "enter" method was called since the last reset.
     */
    public synchronized int getCallCount() {
        
        return callCount;
        
    }
    
    /**
     * Enables or disables the logging of method calls.
     */
    public synchronized void setTraceCalls (boolean newTraceCalls) {
        
        traceCalls = newTraceCalls;
        
    }
    
    /**
     * Before entering the called method the method name and parameters
     * want to be indicated. Example: <pre>Log.enter ("foo", a, b);</pre>
     */
    //Introducing an indentation level.
    public synchronized void enter (String methodName, Object... parameters) {
        
        if (traceCalls)
        {
            stringBuilder.setLength(0);
            stringBuilder.append(indent.toString());
            stringBuilder.append("invoking ");
            stringBuilder.append(methodName);
            stringBuilder.append('(');
            // Parameters are comma-separated. enter("sign", 3) gives "invoking sign(3)" after the
            // indent, and no parameters gives "invoking sign()".
            if (parameters.length > 0)
                stringBuilder.append(parameters[0]);
            for (int i = 1; i < parameters.length; i++)
            {
                stringBuilder.append(", ");
                stringBuilder.append(parameters[i]);
            }
            stringBuilder.append(')');
            appendTextLine(stringBuilder.toString());
            // Indentation deepens only while tracing, and leave undoes it only while tracing.
            // Toggling tracing between an enter and its leave leaves the depth off by one level.
            indent.enter();
        }
        // This count increases whether or not tracing is on.
        callCount++;
        
    }
    
    /**
     * It indicates that the called method is returning with the
     * returnValue.
     * Example: <pre>Log.leave (result);</pre>
     * @param returnValue
     */
    public synchronized void leave(Object returnValue) {
        
        if (traceCalls) {
            // Unindent before writing so the return line lines up with its invoking line.
            indent.leave();
            appendTextLine(indent.toString() + "return " + returnValue);
        }
        
    }
    
    /**
     * It indicates that the called method is returning with the
     * void value.
     * Example: <pre>Log.leave();</pre>
     */
    public synchronized void leave() {
        
        if (traceCalls) {
            indent.leave();
            appendTextLine(indent.toString() + "return");
        }
        
    }
    
    /**
     * Returns the contents of the log document.
     */
    public synchronized String getContents()
    {
        
        try {
            return document.getText(0, document.getLength());
        } catch (Exception ex) {
            // A failure returns the exception text in place of the contents, so save would write
            // that text.
            return ex.toString();
        }
        
    }
    
    /**
     * Open a dialog for a file with name and
     * writes the contents of the log onto
     * that file.
     */
    public void save() {
        
        if (fileChooser == null) {
            fileChooser = new JFileChooser();
        }
        // This shows a modal dialog, so it must run on the event dispatch thread. Cancel or close
        // writes nothing, and an existing file is overwritten.
        int choice = fileChooser.showSaveDialog(fileChooser);
        if (choice != JFileChooser.APPROVE_OPTION)
            return;
        File file;
        file = fileChooser.getSelectedFile();
        try (FileWriter writer = new FileWriter(file))
        {
            writer.append(getContents());
        } catch (Exception exception) {
            JOptionPane.showMessageDialog
            (null, exception.getMessage(),
                    "Save Error", JOptionPane.ERROR_MESSAGE);
        }
        
    }
    
    public Action getSaveAction() {
        
        // Each action is created once and shared, so every menu item or button using it shares its
        // enabled state.
        if (saveAction == null) {
            saveAction = new AbstractAction("Save Log") {
                @Override
                public void actionPerformed(ActionEvent ev) {
                    save();
                }
                
            };
            
        }
        return saveAction;
        
    }
    
    public Action getClearAction() {
        
        if (clearAction == null) {
            clearAction = new AbstractAction("Clear Log") {
                @Override
                public void actionPerformed(ActionEvent ev) {
                    clear();
                }
                
            };
            
        }
        return clearAction;
        
    }
    
    public Action getSetTraceCallsAction() {
        
        if (setTraceCallsAction == null) {
            setTraceCallsAction = new AbstractAction("Trace Calls") {
                @Override
                public void actionPerformed (ActionEvent event) {
                    AbstractButton button;
                    // The source must be a toggle-style button, such as a check-box menu item,
                    // whose selected state gives the new tracing value. Any other source throws
                    // ClassCastException.
                    button = (AbstractButton)event.getSource();
                    setTraceCalls (button.isSelected());
                }
                
            };
            
        }
        return setTraceCallsAction;
        
    }
    
    private void doAppendTextLine (final String logText) {
        
        Position end;
        
        end = document.getEndPosition();
        try {
            // The end position sits one past an implicit final newline, so offset - 1 equals
            // getLength(). An empty document has end offset 1, and the text goes in at 0.
            document.insertString(end.getOffset() - 1, logText + '\n', null);
            // Moving the caret to the end scrolls the view to the newest line.
            textPane.setCaretPosition(textPane.getText().length());
        }
        catch (BadLocationException exception) {
            System.out.println(exception.getMessage());
        }
        
    }
    
    private void appendTextLine (final String logText) {
        
        //This code runs on the event dispatch thread.
        Runnable textAdder = new Runnable() {
            @Override
            public void run() {
                doAppendTextLine(logText);
            }
        };
        // Insertion is deferred to the event dispatch thread, so any thread may log. Lines keep
        // their posting order, the method returns before the text is in the document, and the Log
        // lock is not held during insertion.
        SwingUtilities.invokeLater(textAdder);
        
    }
    
}
