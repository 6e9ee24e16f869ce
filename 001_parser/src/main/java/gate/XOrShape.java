package gate;

import java.awt.Shape;
import java.awt.geom.Arc2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Rectangle2D;

/**
 * The XOrShape class is a tool for creating a shape
 * for an XOr symbol.
 * This class contains only one method, getShape.
 * Since it inherits from Object, it must be constructed on the
 * default constructor, but this class is intended to be used
 * as a tool.
 * It is not intended that objects of this class should be created;
 * the constructor should not be used.
 * Also, XOrShape relies heavily on OrShape.
 * The intended way of use for this class is like this:<br>
 * <blockquote>
 * <code>
 * Shape sampleXORShape = XOrShape.getShape();
 * </code>
 * </blockquote><br>
 *
 */
public class XOrShape {
    
    public static Shape getShape() {
        
            // angle in degrees of the extra input arc
            double angle2 = 180 * Math.atan(5.0 / 12.0) / Math.PI;
        
        // This circle is the OR input arc's circle (radius 1.3) moved 0.125 to the left, so the
        // extra arc stands behind the input arc, outside the body, and spans y from -0.5 to 0.5.
        Rectangle2D r3 = new Rectangle2D.Double(-2.625, -1.3, 2.6, 2.6);
        // The cast holds because OrShape returns a new GeneralPath on every call, so appending
        // here leaves other OR shapes unchanged.
        GeneralPath xorShape = (GeneralPath)OrShape.getShape();
        Shape xorArc = new Arc2D.Double(r3, angle2, -2 * angle2, Arc2D.OPEN);
        xorShape.append(xorArc, false);
        
        return xorShape;
        
    }
    
}
