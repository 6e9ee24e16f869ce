package file;

import choice.NamedModel;

import java.io.File;
import java.io.IOException;

/**
 * This interface extends the <tt>NamedModel<T></tt> interface
 * in order to allow it to be stored in files.  The storage operations
 * are accessed through a work space using a Menu for access.
 */
public interface Storable<T> extends NamedModel<T> {
    
    /**
     * Resets the object to the same as a just constructed empty object.
     */
    public void clear();
    
    /**
     * Reads the object from a target file throwing and 
     * <tt>IOException</tt> in cases of failure.
     */
    public void read(File file) throws IOException;
    
    /**
     * Writes the object to a target file throwing and 
     * <tt>IOException</tt> in cases of failure.
     */
    public void write(File file) throws IOException;
}
