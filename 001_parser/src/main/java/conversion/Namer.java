package conversion;

/**
 * This interface assumes that there is some natural way to get names
 * from objects of certain classes.
 * @param <T>
 */
public interface Namer<T> {
    /**
     * Used by NamerConverter to turn objects into String names.
     */
    public String getName(T object);
}
