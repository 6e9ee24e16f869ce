/*
 * Describes how a node is drawn: size, stroke, stroke colour, fill colour, selected colour and
 * label text style. Each attribute is nullable; a getter returns the local value when set and
 * otherwise delegates to the parent, so lookups walk up the chain until an ancestor supplies the
 * attribute. The parent constructor clears every field, so the new style mirrors its parent until
 * setters override attributes, and the unset methods restore inheritance one attribute at a time.
 */
package style;

import java.awt.Color;
import java.awt.Stroke;

public class NodeStyle {
    private NodeStyle parent;
    
    private Integer width;
    private Integer height;
    private Stroke stroke;
    private Color strokeColor;
    private Color fillColor;
    private Color selectedColor;
    private TextStyle labelStyle;
    
    
    // TODO: a style without a parent seems to be a root style, possibly create a new subclass
    public NodeStyle(NodeStyle parent) {
        this.parent = parent;
        
        inherit();
    }
    
    /**
     * Root style with no parent, so every attribute is filled here: the fill colour defaults to
     * white and the selected colour starts equal to the stroke colour. Passing null for stroke,
     * strokeColor or labelStyle makes those getters throw NullPointerException on the missing
     * parent.
     */
    public NodeStyle(int width, int height, Stroke stroke, Color strokeColor, TextStyle labelStyle) {
        this.parent = null;
        
        this.width = width;
        this.height = height;
        this.stroke = stroke;
        this.strokeColor = strokeColor;
        this.fillColor = Color.WHITE;
        this.selectedColor = strokeColor;
        this.labelStyle = labelStyle;
    }
    
    
    /**
     * Final so a subclass cannot change what the parent constructor runs.
     */
    public final void inherit() {
        this.width = null;
        this.height = null;
        this.stroke = null;
        this.strokeColor = null;
        this.fillColor = null;
        this.selectedColor = null;
        this.labelStyle = null;
    }
    
    
    /**
     * Unboxes the Integer. A child with width 40 under a parent with width 100 returns 40, and
     * after unsetWidth it returns 100.
     */
    public int getWidth() {
        return ((this.width != null) ? this.width : this.parent.getWidth());
    }
    
    public void setWidth(int width) {
        this.width = width;
    }
    
    public void unsetWidth() {
        this.width = null;
    }
    
    
    public int getHeight() {
        return ((this.height != null) ? this.height : this.parent.getHeight());
    }
    
    public void setHeight(int height) {
        this.height = height;
    }
    
    public void unsetHeight() {
        this.height = null;
    }
    
    
    public Stroke getStroke() {
        return ((this.stroke != null) ? this.stroke : this.parent.getStroke());
    }
    
    public void setStroke(Stroke s) {
        this.stroke = s;
    }
    
    public void unsetStroke() {
        this.stroke = null;
    }
    
    
    public Color getStrokeColor() {
        return ((this.strokeColor != null) ? this.strokeColor : this.parent.getStrokeColor());
    }
    
    public void setStrokeColor(Color c) {
        this.strokeColor = c;
    }
    
    public void unsetStrokeColor() {
        this.strokeColor = null;
    }
    
    
    public Color getFillColor() {
        return ((this.fillColor != null) ? this.fillColor : this.parent.getFillColor());
    }
    
    public void setFillColor(Color c) {
        this.fillColor = c;
    }
    
    public void unsetFillColor() {
        this.fillColor = null;
    }
    
    
    public Color getSelectedColor() {
        return ((this.selectedColor != null) ? this.selectedColor : this.parent.getSelectedColor());
    }
    
    public void setSelectedColor(Color c) {
        this.selectedColor = c;
    }
    
    public void unsetSelectedColor() {
        this.selectedColor = null;
    }
    
    
    public TextStyle getLabelStyle() {
        return ((this.labelStyle != null) ? this.labelStyle : this.parent.getLabelStyle());
    }
    
    public void setLabelStyle(TextStyle ls) {
        this.labelStyle = ls;
    }
    
    public void unsetLabelStyle() {
        this.labelStyle = null;
    }
}
