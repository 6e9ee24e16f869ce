/*
 * Gives an object a display name; Wrapper.named uses it as a border title.
 */
package gui;

//**********************************************************************
//  Interface Named
//**********************************************************************
public interface Named {
    public String getName();
}
