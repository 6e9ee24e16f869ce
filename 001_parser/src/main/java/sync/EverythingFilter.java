/*
 * Filter that accepts every log entry, so the filtered print shows them all.
 */
package sync;

public class EverythingFilter implements LogFilter
{
    public boolean isSatisfiedBy(LogEntry le)
    {
        return true;
    }
}
