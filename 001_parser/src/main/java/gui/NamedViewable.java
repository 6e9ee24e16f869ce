package gui;

import conversion.Named;

/**
 *
 * This interface combines Named and Viewable, for classes
 * that are both.
 * See the javadoc on Viewable for more info.
 * 
 */
public interface NamedViewable extends Named,Viewable {
    
    
}
