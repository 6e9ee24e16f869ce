/*
 * Collects text entries in named logs, one Log per name, each shown in a read-only scrolling text
 * pane. Callers write through log, logTrace or the enter/leave pair. These build strings in the
 * calling thread's shared builder and pass them to appendEntry, which queues the actual document
 * insert on the Swing event thread. enter and leave write call-trace lines only while tracing is
 * switched on, and enter counts every call either way. Lazily created Actions let menus or buttons
 * save, clear or toggle tracing on a log.
 */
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

//**********************************************************************
//  Class Log
//**********************************************************************
public class Log {
    /**
     * Key under which getLog registered this log; it also decides the border title.
     */
    private String                  name;
    private DefaultStyledDocument   document;
    private JTextPane               textPane;
    private JScrollPane             scrollPane;
    /**
     * Prefix put before every entry built by log, enter and leave; enter and leave step it in and
     * out, and reset resets it along with the call count.
     */
    private Indent                  indent;
    /**
     * Both fields are only read or written inside synchronized methods, so the tracing toggle from
     * the UI and counting from other threads see each other's updates.
     */
    private boolean                 tracingCalls;
    private int                     callCount;
    
    /**
     * Created on the first save and reused for later saves.
     */
    private JFileChooser            fileChooser;

    private Action                  saveAction;
    private Action                  clearAction;
    private Action                  setTraceCallsAction;
    
    /**
     * Name of the log returned by getLog(); a log with this name gets the plain title "Log".
     */
    public static final String      DEFAULT = "_DEFAULT_";
    
    /**
     * Registry of every log by name, created on the first getLog call; entries are never removed,
     * so a name maps to one Log for the life of the program.
     */
    private static Map<String, Log> logs;
    
    
    
    //------------------------------------------------------------------
    //  doAppendEntry (private method)
    //------------------------------------------------------------------
    private void doAppendEntry(String entryText) {
        Position        end;
        
        // The end position lies one past the document's implicit trailing newline, so offset minus
        // one equals getLength() and the text goes after all existing content.
        end = document.getEndPosition();
        try {
            document.insertString(end.getOffset() - 1, entryText, null);
            // Moving the caret to the end makes the pane scroll to show the newest entry.
            textPane.setCaretPosition(document.getLength());
        }
        catch (BadLocationException exception) {
            // A bad offset is only reported on standard output, and the entry is dropped.
            System.out.println(exception.getMessage());
        }
    }
    
    
    
    //------------------------------------------------------------------
    //  appendEntry (private method)
    //------------------------------------------------------------------
    private void appendEntry(String logText) {
        Runnable        textAdder;
        
        // The finished string is captured, not the shared builder, so the caller may reuse the
        // thread's builder as soon as this returns.
        textAdder = new Runnable() {
            public void run() {
                doAppendEntry(logText);
            }
        };

        // Inserting on the event dispatch thread keeps document changes off worker threads;
        // invokeLater runs runnables in the order queued, so entries appear in call order.
        SwingUtilities.invokeLater(textAdder);
    }

    
    
    //------------------------------------------------------------------
    //  isTracingCalls (private, synchronized, method)
    //------------------------------------------------------------------
    private synchronized boolean isTracingCalls() {
        return tracingCalls;
    }
    
    
    
    //------------------------------------------------------------------
    //  incrementCallCount (private, synchronized, method)
    //------------------------------------------------------------------
    private synchronized void incrementCallCount() {
        // Counts enter calls whether or not tracing is on; reset sets it back to zero.
        ++callCount;
    }
    
    
    
    //------------------------------------------------------------------
    //  private Constructor
    //------------------------------------------------------------------
    private Log(final String name) {
        this.name = name;
        document = new DefaultStyledDocument();
        indent = new Indent(2);
        // Building the pane here makes textPane exist before any queued doAppendEntry runs and
        // moves its caret.
        getViewComponent();
    }

    
    
    //------------------------------------------------------------------
    //  getLog method (named logs)
    //------------------------------------------------------------------
    public static Log getLog(String name) {
        Log     log;
        
        // Created on demand, so the map exists from the first lookup on.
        if (logs == null) {
            logs = new HashMap<String, Log>();
        }
        // The same name always yields the same Log, e.g. getLog("Solver") twice returns one
        // instance whose pane is titled "Solver Log". A null name throws NullPointerException from
        // name.equals in getViewComponent before anything is stored.
        log = logs.get(name);
        if (log == null) {
            log = new Log(name);
            logs.put(name, log);
        }
        
        return log;
    }

    
    
    //------------------------------------------------------------------
    //  getLog method (default log)
    //------------------------------------------------------------------
    public static Log getLog() {
        return getLog(DEFAULT);
    }

    
    
    //------------------------------------------------------------------
    //  getViewComponent method
    //------------------------------------------------------------------
    public final JComponent getViewComponent() {
        String      title;
        
        // Built once; later calls return the same scroll pane, and since a Swing component has one
        // parent, a log can appear in only one place at a time.
        if (scrollPane == null) {
            textPane = new JTextPane();
            textPane.setDocument(document);
            textPane.setEditable(false);

            scrollPane = new JScrollPane(textPane);
            scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            // Keeping the vertical bar always visible means the text area's width does not change
            // when the log first grows past the view.
            scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
            title = "Log";
            if (!name.equals(DEFAULT)) {
                title = name + " " + title;
            }
            scrollPane.setBorder(BorderFactory.createTitledBorder(title));
        }

        return scrollPane;
    }
    
    
    //------------------------------------------------------------------
    //  clear method
    //------------------------------------------------------------------
    public synchronized void clear() {
        // Zeroes the call count and indent before emptying the text. The removal runs on the
        // calling thread, so entries already queued by appendEntry but not yet run are still
        // inserted afterward.
        reset();
        try {
            document.remove(0, document.getLength());
        }
        catch (BadLocationException exception) {
            System.out.println(exception.getMessage());
        }
    }
    
    
    //------------------------------------------------------------------
    //  log method
    //------------------------------------------------------------------
    public synchronized void log(Object ... objects) {
        StringBuilder       stringBuilder;
        
        stringBuilder = StringBuilderSource.get();
        stringBuilder.setLength(0);
        // An entry is the indent followed by each object's string form, with no separators or line
        // break, e.g. log("x=", 3, "\n") adds "x=3" and a newline after the indent; a null
        // argument appears as "null".
        stringBuilder.append(indent.toString());
        for(Object object : objects) {
            stringBuilder.append(object);
        }
        appendEntry(stringBuilder.toString());
    }
    
    //------------------------------------------------------------------
    //  logTrace method
    //------------------------------------------------------------------
    public void logTrace() {
        StackTraceElement[]     trace;
        StringBuilder           stringBuilder;
        Indent                  traceIndent;
        boolean                 first;
        
        try {
            // Throwing and catching an Error captures the current call stack as
            // StackTraceElements.
            throw new Error();
        }
        catch (Error error) {
            // logTrace is not synchronized and uses its own indent stepped in once, so its output
            // ignores the nesting built up by enter.
            stringBuilder = StringBuilderSource.get();
            traceIndent = new Indent(2);
            traceIndent.enter();
            first = true;
            trace = error.getStackTrace();
            // The first element is normally logTrace's own frame, so it is replaced by the header
            // line, and each later frame is written indented on its own line.
            for (StackTraceElement element : trace) {
                if (first) {
                    stringBuilder.append("Stack trace:\n");
                    first = false;
                }
                else {
                    stringBuilder.append(traceIndent.toString());
                    stringBuilder.append(element.toString());
                    stringBuilder.append('\n');
                }
            }
            appendEntry(stringBuilder.toString());
        }
    }
    
    
    
    //------------------------------------------------------------------
    //  reset method
    //------------------------------------------------------------------
    public synchronized void reset() {
        callCount = 0;
        indent.reset();
    }
    
    
    
    //------------------------------------------------------------------
    //  getCallCount method
    //------------------------------------------------------------------
    public synchronized int getCallCount() {
        return callCount;
    }
    
    
    
    //------------------------------------------------------------------
    //  setTracingCalls method
    //------------------------------------------------------------------
    public synchronized void setTracingCalls(boolean tracingCalls) {
        this.tracingCalls = tracingCalls;
    }
    
    
    
    //------------------------------------------------------------------
    //  enter method
    //------------------------------------------------------------------
    public synchronized void enter(String methodName, Object ... parameters) {
        StringBuilder       stringBuilder;
        
        // Lines are written and the indent stepped only while tracing is on; the count is bumped
        // either way.
        if (isTracingCalls()) {
            stringBuilder = StringBuilderSource.get();
            // e.g. enter("solve", 3, "x") writes "invoking solve(3, x)" and enter("run") writes
            // "invoking run()", each after the current indent.
            stringBuilder.append(indent.toString());
            stringBuilder.append("invoking ");
            stringBuilder.append(methodName);
            stringBuilder.append('(');
            if (parameters.length > 0) {
                stringBuilder.append(parameters[0]);
                for (int i = 1; i < parameters.length; ++i) {
                    stringBuilder.append(", ");
                    stringBuilder.append(parameters[i]);
                }
            }
            stringBuilder.append(")\n");
            // The indent steps in only after this line is built, so the invoking line keeps the
            // caller's depth and entries logged until the matching leave use the deeper one.
            indent.enter();
            appendEntry(stringBuilder.toString());
        }
        incrementCallCount();
    }
    
    
    
    //------------------------------------------------------------------
    //  leave method (for method returning a value)
    //------------------------------------------------------------------
    public synchronized void leave(Object returnValue) {
        StringBuilder       stringBuilder;
        
        if (isTracingCalls()) {
            // Stepping back before building the line gives the return line the same indent as its
            // invoking line, e.g. leave(42) writes "return 42".
            indent.leave();
            stringBuilder = StringBuilderSource.get();
            stringBuilder.append(indent.toString());
            stringBuilder.append("return ");
            stringBuilder.append(returnValue);
            stringBuilder.append('\n');
            appendEntry(stringBuilder.toString());
        }
    }
    
    
    
    //------------------------------------------------------------------
    //  leave method (for method with void return type)
    //------------------------------------------------------------------
    public synchronized void leave() {
        StringBuilder       stringBuilder;
        
        if (isTracingCalls()) {
            // Same ordering as leave(Object), writing a bare "return" line.
            indent.leave();
            stringBuilder = StringBuilderSource.get();
            stringBuilder.append(indent.toString());
            stringBuilder.append("return");
            stringBuilder.append('\n');
            appendEntry(stringBuilder.toString());
        }
    }
    
    
    
    //------------------------------------------------------------------
    //  getContents method
    //------------------------------------------------------------------
    public synchronized String getContents() {
        try {
            // Reads the document directly rather than through the event queue, so entries still
            // queued by appendEntry are not yet included.
            return document.getText(0, document.getLength());
        }
        catch (Exception ex) {
            // A failure is returned as the exception's text instead of being thrown.
            return ex.toString();
        }
    }
    
    
    
    //------------------------------------------------------------------
    //  save method
    //------------------------------------------------------------------
    public void save() {
        int                     choice;
        File                    file;
        
        if (fileChooser == null) {
            fileChooser = new JFileChooser();
        }
        choice = fileChooser.showSaveDialog(fileChooser);
        
        // Any result other than approval, such as cancel or a dialog error, returns without
        // writing.
        if (choice != JFileChooser.APPROVE_OPTION) {
            return;
        }
        file = fileChooser.getSelectedFile();
        // FileWriter replaces an existing file's contents, and try-with-resources closes the
        // writer even when append fails.
        try (
            FileWriter      writer = new FileWriter(file);
        )
        {
            writer.append(getContents());
        } 
        catch (Exception exception) {
            // Write errors are shown to the user rather than passed to the caller.
            JOptionPane.showMessageDialog(null, exception.getMessage(), "Save Error", JOptionPane.ERROR_MESSAGE);
        }
    }
    
    
    
    //------------------------------------------------------------------
    //  getSaveAction method
    //------------------------------------------------------------------
    public Action getSaveAction() {
        // Created once and shared, so every menu item or button bound to it uses the same Action.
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
    
    
    
    //------------------------------------------------------------------
    //  getClearAction method
    //------------------------------------------------------------------
    public Action getClearAction() {
        // Same lazy, shared creation as getSaveAction; the action runs clear on whatever thread
        // fires it, normally the event thread.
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
    
    
    
    //------------------------------------------------------------------
    //  getSetTracingCallsAction method
    //------------------------------------------------------------------
    public Action getSetTracingCallsAction() {
        if (setTraceCallsAction == null) {
            setTraceCallsAction = new AbstractAction("Trace Calls") {
                @Override
                public void actionPerformed(ActionEvent event) {
                    AbstractButton  button;
                    
                    // The event source must be an AbstractButton such as a check box, and its
                    // selected state becomes the tracing flag; any other source throws
                    // ClassCastException.
                    button = (AbstractButton)event.getSource();
                    setTracingCalls(button.isSelected());
                }
            };
        }
        return setTraceCallsAction;
    }

}
