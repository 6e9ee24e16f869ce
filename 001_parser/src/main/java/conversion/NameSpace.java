package conversion;

import java.util.HashMap;
import java.util.Map;

/**
 * This class holds objects to be identified by a strings.  Its purpose is
 * to hold elements whose representations are to be determined by a 
 * simple string name.
 * @param <T>
 */
public class NameSpace<T> {
    
    private NameSpace<T> parent;
    private Map<String, T> map;
    
    /**
     * Zero argument constructor with no parent.
     */
    public NameSpace() {
        this(null);
    }
    
    /**
     * Constructs a name space with a specific parent.
     * @param par parent name space or possibly null.
     */
    public NameSpace(NameSpace<T> par) {
        parent = par;
        map = new HashMap<String, T>();
    }
    
    /**
     * Associates the given element with a name.
     * @param name the name to be associated with element.
     * @param value the element to be associated with the name.
     */
    public void add(String name, T value) {
        // A repeated name replaces the earlier value in this space only; a parent's entry is
        // shadowed, not changed.
        map.put(name, value);
    }
    
    /**
     * Retrieves a value by associated name, falling back to the parent.
     * @param name the key word associated with the element to be retrieved.
     * @return the associated element if it exists or null.
     */
    public T get(String name) {

        T value = map.get(name);

        // A stored null counts as absent, so the lookup falls through to the parent.
        if (value != null) {

            return value;

        }

        if (parent != null) {

            return parent.get(name);
        }

        return null;
    }
}
