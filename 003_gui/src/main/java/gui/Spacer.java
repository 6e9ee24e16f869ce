/*
 * Invisible label used as a fixed gap, with width and height given in ems, that is, multiples of
 * the label's current font size. Minimum, preferred and maximum sizes are all the same computed
 * dimension, so layout managers that respect them neither stretch nor shrink it.
 */
package gui;

import java.awt.Dimension;

import javax.swing.JLabel;

//**********************************************************************
//  Class Spacer
//**********************************************************************
public class Spacer extends JLabel {
    /**
     * Kept in ems and converted to pixels only when a size is asked for, so a font change also
     * changes the gap.
     */
    private float       heightEm;
    private float       widthEm;
    
    
    //------------------------------------------------------------------
    //  Constructor Spacer(float heightEm)
    //------------------------------------------------------------------
    public Spacer(float hEm) {
        // A height-only spacer has zero width, giving a vertical gap.
        this(0, hEm);
    }
    
    
    //------------------------------------------------------------------
    //  Constructor Spacer(float widthEm, float heightEm)
    //------------------------------------------------------------------
    public Spacer(float wEm, float hEm) {
        widthEm = wEm;
        heightEm = hEm;
    }

    
    //------------------------------------------------------------------
    //  getMinimumSize method
    //------------------------------------------------------------------
    @Override
    public Dimension getMinimumSize() {
        // Returning the preferred size from both minimum and maximum pins the spacer to one size.
        return getPreferredSize();
    }
    
    
    //------------------------------------------------------------------
    //  getPreferredSize method
    //------------------------------------------------------------------
    @Override
    public Dimension getPreferredSize() {
        int     preferredWidth;
        int     preferredHeight;
        
        // e.g. widthEm 1.5 with a 12-point font gives Math.round(18.0) = 18 pixels, and 0.4 em at
        // 13 points rounds 5.2 to 5.
        preferredWidth = Math.round(widthEm * getFont().getSize2D());
        preferredHeight = Math.round(heightEm * getFont().getSize2D());
        return new Dimension(preferredWidth, preferredHeight);
    }
    
    
    //------------------------------------------------------------------
    //  getMaximumSize method
    //------------------------------------------------------------------
    @Override
    public Dimension getMaximumSize() {
        return getPreferredSize();
    }

    
    //------------------------------------------------------------------
    //  setWidthEm method
    //------------------------------------------------------------------
    public void setWidthEm(float wEm) {
        // The setters only store the new em values; pixel sizes follow on the next size query.
        widthEm = wEm;
    }
    
    
    //------------------------------------------------------------------
    //  setHeightEm method
    //------------------------------------------------------------------
    public void setHeightEm(float hEm) {
        heightEm = hEm;
    }
    
    
    //------------------------------------------------------------------
    //  setSizeEm method
    //------------------------------------------------------------------
    public void setSizeEm(float wEm, float hEm) {
        widthEm = wEm;
        heightEm = hEm;
    }

}
