/*
 * Base for models that hold their own value and call notifyObservers after changing it, which runs
 * all registered callbacks in order.
 */
package choice;

public abstract class DirectModel<T> implements Model<T>
{
    protected void notifyObservers()
    {
        notifier.executeCallbacks();
    }

    CallbackExecutor notifier = new CallbackExecutor();

    @Override public void addCallback(Callback cbk) { notifier.addCallback(cbk); }
    @Override public void removeCallback(Callback cbk) { notifier.removeCallback(cbk); }
}
