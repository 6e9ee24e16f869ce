package conversion;

/**
 * This class uses the name for classes that implement the <tt>Named</tt>
 * interface.
 * @param <T> the class that this object converts to names.
 */
public class NamedNamer<T extends Named> implements Namer<T> {

    /**
     * Delegates to the object's own name; a null object throws.
     */
    public String getName(T object) {
        return object.getName();
    }
}
