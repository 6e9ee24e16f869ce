/*
 * Exposes the value of whichever submodel a choice model currently selects, and notifies its own
 * observers when that submodel's value changes or another submodel is selected. On a selection
 * change it moves its value callback from the old submodel to the new one before notifying, so
 * only the selected submodel's changes are forwarded.
 */
package choice;

public class CompositeModel<T,S extends NamedModel<? extends T>> extends CallbackExecutor implements NamedModel<T>
{
    private String name;
    private Choice.Model<S> submodelModel;
    private S selectedSubmodel;
    private Callback valueChangeCallback;

    private CompositeModel() {}

    public CompositeModel(String nm, Choice<S> mc)  { this( nm, mc.createModel(nm) ); }

    public CompositeModel(String nm, Choice.Model<S> smm)
    {
        name = nm;
        submodelModel = smm;
        // The choice model starts on its first option, so an empty choice fails here.
        selectedSubmodel = submodelModel.getValue();

        valueChangeCallback = new Callback() {
            @Override public void execute() {
                executeCallbacks();
            }
        };
        selectedSubmodel.addCallback(valueChangeCallback);

        Callback submodelChangeCallback = new Callback() {
            @Override public void execute() {
                selectedSubmodel.removeCallback(valueChangeCallback);
                selectedSubmodel = submodelModel.getValue();
                selectedSubmodel.addCallback(valueChangeCallback);
                executeCallbacks();
            }
        };
        submodelModel.addCallback(submodelChangeCallback);
    }

    @Override public String getName()  { return name; }

    @Override public T getValue()  { return selectedSubmodel.getValue(); }

    public S getSelectedSubmodel()  { return selectedSubmodel; }
    public Choice.Model<S> getSubmodelModel()  { return submodelModel; }
}
