/*
 * Base for models computed from other models: any registered source's change runs this model's
 * callbacks, and each getValue recomputes through computeValue.
 */
package choice;

import java.util.ArrayList;
import java.util.List;

public abstract class DerivedModelBase<T> implements Model<T>
{
    private void executeCallbacks()
    {
        for (Callback callback : callbackList) {
            callback.execute();
        }
    }

    /**
     * Subclasses call this for every model computeValue reads, otherwise that model's changes
     * reach no observer.
     */
    protected void addSourceModel(Model<?> m)
    {
        sourceModels.add(m);
        m.addCallback(sourceModelCallback);
    }

    protected abstract T computeValue();

    private List<Callback> callbackList = new ArrayList<Callback>();
    private List<Model<?>> sourceModels = new ArrayList<Model<?>>();

    private Callback sourceModelCallback = new Callback() {
        @Override public void execute() {
            executeCallbacks();
        }
    };

    private T value;

    /**
     * Nothing is cached; each call recomputes.
     */
    @Override public final T getValue() { return computeValue(); }

    @Override public void addCallback(Callback cbk) { callbackList.add(cbk); }
    @Override public void removeCallback(Callback cbk) { callbackList.remove(cbk); }
}
