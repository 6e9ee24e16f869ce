/*
 * Holds a label font, colour and selected colour, each nullable so that a getter either returns
 * its own value or asks the parent, recursing up the chain. The root constructor sets every field
 * with no parent. The parent constructor clears all fields, so the style starts as a mirror of its
 * parent.
 */
package style;

import java.awt.Color;
import java.awt.Font;

public class TextStyle {
    private TextStyle parent;
    
    private Font font;
    private Color color;
    private Color selectedColor;
    
    
    public TextStyle(Font font, Color color) {
        this.parent = null;
        
        this.font = font;
        this.color = color;
        // The selected colour starts equal to the normal colour until setSelectedColor changes it.
        this.selectedColor = color;
    }
    
    public TextStyle(TextStyle parent) {
        this.parent = parent;
        
        inherit();
    }
    
    public final void inherit() {
        this.font = null;
        this.color = null;
        this.selectedColor = null;
    }
    
    
    public Font getFont() {
        return ((this.font != null) ? this.font : this.parent.getFont());
    }
    
    public void setFont(Font font) {
        this.font = font;
    }
    
    public void unsetFont() {
        this.font = null;
    }
    
    
    public Color getColor() {
        return ((this.color != null) ? this.color : this.parent.getColor());
    }
    
    public void setColor(Color c) {
        this.color = c;
    }
    
    public void unsetColor() {
        this.color = null;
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
}
