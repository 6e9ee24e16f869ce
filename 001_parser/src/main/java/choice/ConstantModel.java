/*
 * A named model whose value is fixed at construction.
 */
package choice;

public class ConstantModel<T> implements NamedModel<T>
{
    String name;
    T value;

    private ConstantModel() {}

    public ConstantModel(String nm, T val)
    {
        name = nm;
        value = val;
    }

    @Override public String getName()  { return name; }
    @Override public T getValue() { return value; }
    /**
     * Registrations are ignored, since the value never changes and observers would never be
     * called.
     */
    @Override public void addCallback(Callback cbk) { /* Constant never Updates */ }
    @Override public void removeCallback(Callback cbk) { /* Constant never Updates */ }
}
