package gate;

import java.awt.Shape;
import java.awt.geom.Arc2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Rectangle2D;

/**
 * The OrShape class is a tool for creating a shape
 * for use an an OR symbol.
 * This class contains only one method, getShape.
 * Since it inherits from Object, it must be constructed on the
 * default constructor, but this class is intended to be used
 * as a tool.
 * It is not intended that objects of this class should be created;
 * the constructor should not be used.
 * The intended way of use for this class is like this:<br>
 * <blockquote>
 * <code>
 * Shape sampleORShape = OrShape.getShape();
 * </code>
 * </blockquote><br>
 *
 */
public class OrShape {
    
    
    /**
     * Creates an OR gate symbol from three arcs: a top arc,
     * a concave input arc and a bottom arc.
     * @return the OR shape
     */
    public static Shape getShape() {
        
            // angles in degrees of the outer arcs and the input arc
            double angle = 180 * Math.atan(4.0 / 3.0) / Math.PI;
            // atan(4/3) is about 53.13 degrees and atan(5/12) about 22.62; these are the angles of
            // the 3-4-5 and 5-12-13 triangles.
            double angle2 = 180 * Math.atan(5.0 / 12.0) / Math.PI;
            
            // The top arc has centre (0, 0.75) and radius 1.25, and runs from the tip at (1, 0) to
            // (0, -0.5).
            Rectangle2D r1 = new Rectangle2D.Double(-1.25, -0.5, 2.5, 2.5);
            // The input arc has centre (-1.2, 0) and radius 1.3, runs from (0, -0.5) to (0, 0.5),
            // and bulges right to x = 0.1.
            Rectangle2D r2 = new Rectangle2D.Double(-2.5, -1.3, 2.6, 2.6);
            // The bottom arc mirrors the top, running from (0, 0.5) back to the tip.
            Rectangle2D r3 = new Rectangle2D.Double(-1.25, -2, 2.5, 2.5);

        GeneralPath orShape = new GeneralPath();
        orShape.append(new Arc2D.Double(r1, 90 - angle, angle, Arc2D.OPEN), false);
        orShape.append(new Arc2D.Double(r2, angle2, -2 * angle2, Arc2D.OPEN), false);
        orShape.append(new Arc2D.Double(r3, -90, angle, Arc2D.OPEN), false);

        return orShape;
        
    }
    
}
