/*
 * Process-wide log shared by all threads, with one clock and one entry list. startLog resets both.
 * getTime gives milliseconds since that reset and also stamps each LogEntry. The print methods
 * write each entry's text on its own line, followed by a blank line.
 */
package sync;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Log
{
    private static long startTime = System.currentTimeMillis();
    private static List<LogEntry> entries = new ArrayList<LogEntry>();
    
    private Log() {}
    
    public static void startLog()
    {
        startTime = System.currentTimeMillis();
        entries.clear();
    }
    
    synchronized public static long getTime()
    {
        return System.currentTimeMillis() - startTime;
    }
    
    synchronized public static void log(LogEntry e)
    {
        entries.add(e);
    }
    
    public static void printLog()
    {
        Iterator<LogEntry> iterator = entries.iterator();
        while (iterator.hasNext())
        {
            LogEntry logEntry = iterator.next();
            System.out.println(logEntry.getText());
        }
        System.out.println();
    }
    
    /**
     * Prints only the entries the filter accepts, in the order they were logged.
     */
    public static void printLog(LogFilter lf)
    {
        Iterator<LogEntry> iterator = entries.iterator();
        while (iterator.hasNext())
        {
            LogEntry logEntry = iterator.next();
            if (lf.isSatisfiedBy(logEntry)) System.out.println(logEntry.getText());
        }
        System.out.println();
    }
}
