package gui;

//**********************************************************************
//  Interface NamedViewable
//**********************************************************************
public interface NamedViewable extends Named, Viewable {}
