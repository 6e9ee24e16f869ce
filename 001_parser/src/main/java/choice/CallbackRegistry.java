/*
 * Lets observers subscribe and unsubscribe callbacks that run when a model changes.
 */
package choice;

public interface CallbackRegistry
{
    public void addCallback(Callback cbk);
    public void removeCallback(Callback cbk);
}
