package gate;

import java.awt.Shape;
import java.awt.geom.Ellipse2D;

/**
 * The InverterShape class is a tool for creating a shape
 * for use as an inverter.
 * This class contains only one method, getShape.
 * Since it inherits from Object, it must be constructed on the
 * default constructor, but this class is intended to be used
 * as a tool.
 * It is not intended that objects of this class should be created;
 * the constructor should not be used.
 * The intended way of use for this class is like this:<br>
 * <blockquote>
 * <code>
 * Shape sampleInverterShape = InverterShape.getShape();
 * </code>
 * </blockquote><br>
 *
 */
public class InverterShape {
    
    /**
     * Returns a circle of diameter 0.125 lying left of the origin, centred on y = 0, with its
     * rightmost point at (0, 0).
     */
    public static Shape getShape() {
        
        return new Ellipse2D.Double(-0.125, -0.0625, .125, .125);
        
    }
    
}
