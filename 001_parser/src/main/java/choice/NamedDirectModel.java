/*
 * A directly held model value that also carries a fixed name given at construction.
 */
package choice;

public abstract class NamedDirectModel<T> extends DirectModel<T> implements NamedModel<T>
{
    private NamedDirectModel() {}
    String name;

    public NamedDirectModel(String nm)
    {
        name = nm;
    }

    @Override public String getName() { return name; }
}
