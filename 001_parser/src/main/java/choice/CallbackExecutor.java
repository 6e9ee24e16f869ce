/*
 * Keeps an ordered list of callbacks and runs each in turn when a subclass calls executeCallbacks.
 */
package choice;

import java.util.ArrayList;
import java.util.List;

public class CallbackExecutor implements CallbackRegistry
{
    /**
     * A callback that adds or removes callbacks on this executor while the loop runs makes it
     * throw ConcurrentModificationException.
     */
    protected void executeCallbacks()
    {
        for (Callback callback : callbackList) {
            callback.execute();
        }
    }

    private List<Callback> callbackList = new ArrayList<Callback>();

    public void addCallback(Callback cbk)
    {
        callbackList.add(cbk);
    }

    public void removeCallback(Callback cbk)
    {
        callbackList.remove(cbk);
    }
}
