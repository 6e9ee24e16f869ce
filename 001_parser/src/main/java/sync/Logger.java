/*
 * Instance counterpart of Log, with its own clock and entry list, so separate logs can be kept.
 * The constructor starts the clock and log adds entries. getLog hands back the live list, so later
 * log calls show up in it. printLog writes each text, then a blank line.
 */
package sync;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Logger
{
    private List<LogEntry> entries = new ArrayList<LogEntry>();
    private long startTime;
    
    public Logger()
    {
        startLog();
    }
    
    public void startLog()
    {
        startTime = System.currentTimeMillis();
        entries.clear();
    }
    
    synchronized public void log(LogEntry e)
    {
        entries.add(e);
    }
    
    /**
     * Milliseconds since construction or the last startLog.
     */
    synchronized public long getTime()
    {
        return System.currentTimeMillis() - startTime;
    }
    
    public void printLog()
    {
        Iterator<LogEntry> iterator = entries.iterator();
        while (iterator.hasNext())
        {
            LogEntry logEntry = iterator.next();
            System.out.println(logEntry.getText());
        }
        System.out.println();
    }
    
    public void printLog(LogFilter lf)
    {
        Iterator<LogEntry> iterator = entries.iterator();
        while (iterator.hasNext())
        {
            LogEntry logEntry = iterator.next();
            if (lf.isSatisfiedBy(logEntry)) System.out.println(logEntry.getText());
        }
        System.out.println();
    }
    
    public List<LogEntry> getLog()
    {
        return entries;
    }
}
