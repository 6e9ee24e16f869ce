/*
 * Accepts the log entries created on the given process's thread. A null process matches nothing.
 */
package sync;

public class ProcessFilter implements LogFilter
{
    private Proc process;
    
    private ProcessFilter() {}
    
    public ProcessFilter(Proc p)
    {
        process = p;
    }
    
    public boolean isSatisfiedBy(LogEntry le)
    {
        return le.hasProcess(process);
    }
}
