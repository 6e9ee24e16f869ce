/*
 * Strategy that turns a Viewable into the component to add to a layout; Wrapper supplies paneled
 * and unwrapped ones.
 */
package gui;

import javax.swing.JComponent;

//**********************************************************************
//  Interface WrapMethod
//**********************************************************************
public interface WrapMethod {
    public JComponent getWrapComponent(Viewable viewable);
}
