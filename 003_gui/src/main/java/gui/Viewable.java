package gui;

import javax.swing.JComponent;

//**********************************************************************
//  Interface Viewable
//**********************************************************************
public interface Viewable {

    
    //------------------------------------------------------------------
    //  getViewComponent method
    //------------------------------------------------------------------
    public JComponent getViewComponent();
    
}
