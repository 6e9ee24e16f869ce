/*
 * Merges change notifications: any added submodel's change runs this notifier's own callbacks.
 */
package choice;

import java.util.ArrayList;
import java.util.List;

public class CompositeNotifier extends CallbackExecutor
{
    private List<NamedModel<?>> submodels = new ArrayList<NamedModel<?>>();

    public void addSubmodel(NamedModel<?> m)
    {
        submodels.add(m);
        m.addCallback(submodelCallback);
    }

    public void removeSubmodel(NamedModel<?> m)
    {
        m.removeCallback(submodelCallback);
        submodels.remove(m);
    }

    /**
     * One shared instance, so removeSubmodel unregisters the same object that addSubmodel
     * registered.
     */
    private Callback submodelCallback = new Callback() {
        @Override public void execute() { executeCallbacks(); }
    };
}
