package conversion;

/**
 * This class uses the simple class name of an arbitrary object as its name.
 * This is done by calling the <tt>getClass().getSimpleName()</tt> method.
 */
public class SimpleClassNameNamer implements Namer<Object> {

    /**
     * Drops the package, so same-named classes in different packages collide.
     */
    public String getName(Object object) {
        return object.getClass().getSimpleName();
    }
}
