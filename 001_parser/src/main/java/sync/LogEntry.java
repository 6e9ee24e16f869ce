/*
 * One log line, built at construction from the global Log clock, the calling thread's name, up to
 * two objects and two words. The text is fixed from then on. Filters later ask whether the entry
 * came from a given process's thread or mentions a given object.
 */
package sync;

import java.text.DecimalFormat;

public class LogEntry
{
    /**
     * Times are padded to four digits, e.g. 42 ms prints as "0042". DecimalFormat is not
     * thread-safe, so entries built on several threads take turns with it.
     */
    private static DecimalFormat format = new DecimalFormat("0000");
    
    private int time;
    private Thread thread;
    private Object object1;
    private Object object2;
    private String text;
    
    /**
     * Pieces are appended in order, and the sentence ends at the first null. For example, with pre
     * "took", o1 printing as "A", s1 "from" and o2 null, thread T at 42 ms gives "0042: T took A
     * from."
     */
    private void buildText(String pre, String s1, String s2)
    {
        // Times above 9999 ms print with more digits, e.g. "12345".
        synchronized (format)
        {
            text = format.format(Log.getTime()) + ": " + thread.getName();
        }
        text += " " + pre;
        if (object1 == null)
        {
            text += ".";
            return;
        }
        text += " " + object1;
        if (s1 == null)
        {
            text += ".";
            return;
        }
        text += " " + s1;
        if (object2 == null)
        {
            text += ".";
            return;
        }
        text += " " + object2;
        if (s2 == null)
        {
            text += ".";
            return;
        }
        text += " " + s2+".";
    }
    
    private LogEntry() {}
    
    public LogEntry(String pre)
    {
        this(pre, null, null, null, null);
    }
    
    public LogEntry(String pre, Object o1)
    {
        this(pre, o1, null, null, null);
    }
    
    public LogEntry(String pre, Object o1, String s1)
    {
        this(pre, o1, s1, null, null);
    }
    
    public LogEntry(String pre, Object o1, String s1, Object o2)
    {
        this(pre, o1, s1, o2, null);
    }
    
    public LogEntry(String pre, Object o1, String s1, Object o2, String s2)
    {
        thread = Thread.currentThread();
        object1 = o1;
        object2 = o2;
        buildText(pre, s1, s2);
    }
    
    /**
     * Matches entries made on the same thread object that the process runs on.
     */
    public boolean hasProcess(Proc proc)
    {
        if (proc == null) return false;
        return thread.equals(proc.getThread());
    }
    
    public boolean hasObject(Object obj)
    {
        if (obj == null)
        {
            return object1==null || object2==null;
        }
        else if (obj.equals(object1) || obj.equals(object2))
            return true;
        else return false;
    }
    
    public String getText()
    {
        return text;
    }
}
