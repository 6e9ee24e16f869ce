/*
 * Holds how a connection is drawn: stroke, stroke colour, selected colour, label text style,
 * arrowhead and angle, each resolved through a parent chain. A field left null makes its getter
 * return the parent's value, recursing until some ancestor has it set. The parent constructor
 * starts with the fields cleared so the style mirrors its parent until setters override parts of
 * it. The unset methods restore that inheritance one attribute at a time.
 */
package style;

import display.Arrowhead;

import java.awt.Color;
import java.awt.Stroke;

public class ConnectionStyle {
    private ConnectionStyle parent;
    
    private Stroke stroke;
    private Color strokeColor;
    private Color selectedColor;
    private TextStyle labelStyle;
    private Arrowhead arrowhead;
    private Double angle;
    
    
    public ConnectionStyle(ConnectionStyle parent) {
        this.parent = parent;
        
        inherit();
    }
    
    /**
     * Leaves parent null, so reading any attribute that is null here throws NullPointerException
     * instead of falling back.
     */
    public ConnectionStyle(Stroke stroke, Color strokeColor, TextStyle labelStyle, Arrowhead arrowhead, Double angle) {
        this.stroke = stroke;
        this.strokeColor = strokeColor;
        this.labelStyle = labelStyle;
        this.arrowhead = arrowhead;
        this.angle = angle;
    }
    
    /**
     * Same as the full constructor with the angle fixed at 0.0, so on such a style the angle is
     * set locally and is never looked up in a parent.
     */
    public ConnectionStyle(Stroke stroke, Color strokeColor, TextStyle labelStyle, Arrowhead arrowhead) {
        this(stroke, strokeColor, labelStyle, arrowhead, 0.0);
    }
    
    public ConnectionStyle(Stroke stroke, Color strokeColor, TextStyle labelStyle, Color arrowFillColor) {
        this(stroke, strokeColor, labelStyle, new Arrowhead(), 0.0);
    }
    
    
    /**
     * Final so a subclass cannot change what the parent constructor runs.
     */
    public final void inherit() {
        this.stroke = null;
        this.strokeColor = null;
        this.labelStyle = null;
        this.arrowhead = null;
        this.angle = null;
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
    
    public void setLabelStyle(TextStyle ts) {
        this.labelStyle = ts;
    }
    
    public void unsetLabelStyle() {
        this.labelStyle = null;
    }
    
    
    public Arrowhead getArrowhead() {
        return ((this.arrowhead != null) ? this.arrowhead : this.parent.getArrowhead());
    }
    
    public void setArrowhead(Arrowhead a) {
        this.arrowhead = a;
    }
    
    public void unsetArrowhead() {
        this.arrowhead = null;
    }
    
    
    public Double getAngle() {
        return ((this.angle != null) ? this.angle : this.parent.getAngle());
    }
    
    /**
     * Accepts null, which has the same effect as unsetAngle.
     */
    public void setAngle(Double a) {
        this.angle = a;
    }
    
    public void unsetAngle() {
        this.angle = null;
    }
}
