/*
 * Accepts the entries whose hasObject test passes for the stored object.
 */
package sync;

public class ObjectFilter implements LogFilter
{
    private Object object;
    
    private ObjectFilter() {}
    
    public ObjectFilter(Object o)
    {
        object = o;
    }
    
    public boolean isSatisfiedBy(LogEntry le)
    {
        return le.hasObject(object);
    }
}
