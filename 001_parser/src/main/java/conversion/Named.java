package conversion;

/**
 * The interface used to give objects a name.
 */
public interface Named {
    
    /**
     * Name reported by the object itself, read by NamedNamer.
     */
    public String getName();
}
