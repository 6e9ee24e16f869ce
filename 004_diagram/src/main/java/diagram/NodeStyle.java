/*
 * Keeps node drawing attributes in a chain of styles where a null field means unset and its getter
 * asks the parent instead. A root made with the full constructor sets every attribute, filling
 * white and using the stroke color for selection. A child made from a parent starts with
 * everything unset and overrides only what is set on it.
 */
package diagram;

import java.awt.Color;
import java.awt.Stroke;

public class NodeStyle
{
    private NodeStyle parent;

    /**
     * Boxed so null can mark them unset; the int getters unbox whichever value the chain yields.
     */
    private Integer width,
                    height;

    private Stroke  stroke;

    private Color   strokeColor,
                    fillColor,
                    selectedColor;

    private TextStyle labelStyle;

    /**
     * Clears every override; the parent link is kept, so inherit() makes all getters defer to the
     * parent.
     */
    private void initialize()
    {
        width = null;
        height = null;
        stroke = null;
        strokeColor = null;
        fillColor = null;
        selectedColor = null;
        labelStyle = null;
    }

    public NodeStyle(NodeStyle par)
    {
        parent = par;
        initialize();
    }

    public NodeStyle(int w, int h, Stroke s, Color sc, TextStyle fs)
    {
        // With no parent, an attribute that is passed as null or later unset makes its getter
        // throw NullPointerException when it reaches for the parent.
        parent = null;
        width = w;
        height = h;
        stroke = s;
        strokeColor = sc;
        fillColor = Color.WHITE;
        // Selection color starts equal to the stroke color; the two are separate fields, so
        // setting one leaves the other unchanged.
        selectedColor = sc;
        labelStyle = fs;
    }

    //-----------------------------------------------------------------------
    //Methods for managing inheritance
    //-----------------------------------------------------------------------
    public void   inherit(){ initialize(); }

    //Unset attributes are taken from the parent style
    public int      getWidth(){ return (width != null) ? width : parent.getWidth(); }
    public void     setWidth(int w){ width = w; }
    public void     unsetWidth(){ width = null; }

    public int      getHeight(){ return (height != null) ? height : parent.getHeight(); }
    public void     setHeight(int h){ height = h; }
    public void     unsetHeight(){ height = null; }

    public Stroke   getStroke(){ return (stroke != null) ? stroke : parent.getStroke(); }
    public void     setStroke(Stroke s){ stroke = s; }
    public void     unsetStroke(){ stroke = null; }

    public Color    getStrokeColor(){ return (strokeColor != null) ? strokeColor
                                                        : parent.getStrokeColor(); }
    public void     setStrokeColor(Color c){ strokeColor = c; }
    public void     unsetStrokeColor(){ strokeColor = null; }

    public Color    getFillColor(){ return (fillColor != null) ? fillColor
                                                        : parent.getFillColor(); }
    public void     setFillColor(Color c){ fillColor = c; }
    public void     unsetFillColor(){ fillColor = null; }

    public Color    getSelectedColor(){ return
                        (selectedColor != null) ? selectedColor : parent.getSelectedColor(); }
    public void     setSelectedColor(Color c){ selectedColor = c; }
    public void     unsetSelectedColor(){ selectedColor = null; }

    public TextStyle getLabelStyle(){ return (labelStyle != null) ? labelStyle
                                                        : parent.getLabelStyle(); }
    public void     setLabelStyle(TextStyle fs){ labelStyle = fs; }
    public void     unsetLabelStyle(){ labelStyle = null; }
}
