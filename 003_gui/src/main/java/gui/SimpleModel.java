/*
 * Extends CallbackRegistry with a getter for a current value of type T.
 */
package gui;

//**********************************************************************
//  Interface SimpleModel
//**********************************************************************
public interface SimpleModel<T> extends CallbackRegistry {
    
    public T getValue();
    
}
