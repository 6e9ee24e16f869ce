package gate;

import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.AffineTransform;

/**
 * 
 * The gate Painter class paints a gate shape onto a graphics context.
 * The Painter class is intialized with a specific style object
 * (see the Style class for more information about this),
 * a shape and a name.
 * The gate is drawn at its position, rotated by its orientation
 * and scaled by the "gate.height" property of the style.
 */
public class Painter {
    
    
    /**
     * The Style object that determines the properties of
     * the gate
     */
    private Style style;
    /**
     * The shape of the gate object being painted
     */
    private Shape shape;
    /**
     * The name assigned to the gate object being painted
     */
    private String name;
    /**
     * The x-coordinate of the gate in two-dimensional
     * position space
     */
    private double x;
    /**
     * The y-coordinate of the gate in two-dimensional
     * position space
     */
    private double y;
    /**
     * The current orientation of the gate object
     */
    private Orientation orientation;
    /**
     * The transform used to position and orient the gate object
     */
    private AffineTransform transform;
    
    /**
     * Private no-argument constructor; a Painter must be created
     * with a style, a shape and a name.
     */
    private Painter() {
    }
    
    /**
     * Constructor; takes a Style object, a Shape object,
     * and a String that contains the name of the object
     * @param st
     * @param sh
     * @param nm
     */
    public Painter(Style st, Shape sh, String nm) {
        
        style = st;
        shape = sh;
        name = nm;
        transform = new AffineTransform();
        
    }
    
    
    /**
     * Returns the x-coordinate of the gate object
     * @return x
     */
    public double getX() {
        
        return x;
        
    }
    
    /**
     * Returns the y-coordinate of the gate object
     * @return y
     */
    public double getY() {
        
        return y;
        
    }
    
    /**
     * Sets the position of the gate object, or more
     * accurately, it sets the (0,0) position that
     * the gate object is painted on.
     * @param x
     * @param y
     */
    public void setPosition(double x, double y) {
        
        this.x = x;
        this.y = y;
        
    }
    
    /**
     * Returns the Orientation of the gate object
     * @return Orientation
     */
    public Orientation getOrientation() {
        
        return orientation;
        
    }
    
    /**
     * Sets the Orientation of the gate object
     * @param or
     */
    public void setOrientation(Orientation or) {
        
        orientation = or;
        
    }
    
    
    /**
     * Paints the gate object with the properties set in the
     * Style object supplied in the Painter constructor.
     * @param g
     */
    public void drawOn(Graphics2D g) {
        
        // setToTranslation discards the previous transform, so repeated draws do not accumulate.
        // The concatenation order scales first, then rotates, then translates: point (1, 0) at
        // height 40, NORTH, position (100, 100) lands at (100, 60).
        transform.setToTranslation(x, y);
        // orientation must be set before drawing; it stays null until setOrientation is called.
        transform.rotate(orientation.getAngle());
        // This is read on every draw, so style changes show on the next draw. If "gate.height" is
        // unset, the value is NaN and every drawn coordinate becomes NaN.
        double gateHeight = style.getProperty("gate.height");
        transform.scale(gateHeight, gateHeight);
        g.draw(transform.createTransformedShape(shape));
        
    }
    
    @Override
    public String toString() {
        
        return name;
        
    }
    
}
