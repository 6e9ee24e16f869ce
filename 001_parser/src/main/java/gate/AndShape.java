package gate;

import java.awt.Shape;
import java.awt.geom.Arc2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;

/**
 * The AndShape class is a tool for creating a shape
 * for use as an AND gate symbol.
 * This class contains only one method, getShape.
 * Since it inherits from Object, it must be constructed on the
 * default constructor, but this class is intended to be used
 * as a tool.
 * It is not intended that objects of this class should be created;
 * the constructor should not be used.
 * The intended way of use for this class is like this:<br>
 * <blockquote>
 * <code>
 * Shape sampleANDShape = AndShape.getShape();
 * </code>
 * </blockquote><br>
 *
 */
public class AndShape {
    
    /**
     * Provides an AND gate symbol. It is meant to be accessed
     * through the static getShape() method rather than by
     * creating an AndShape object:<br><br>
     * <blockquote>
     * <code>
     * Shape foo1 = AndShape.getShape();<br/>
     * </code>
     * </blockquote><br>
     * The shape is a half circle on the right side closed by
     * straight lines on the left side.
     * 
     * @return the AND shape
     */
    public static Shape getShape() {
        
        // This is the bounding box of a unit circle centred at (0.5, 0). Only its right half is
        // drawn, so the symbol is 1 wide and 1 high, half the height of the ALU and mux shapes.
        Rectangle2D rect = new Rectangle2D.Double(0, -0.5d, 1, 1);
        GeneralPath andShape = new GeneralPath();
        // Sweeping from -90 to +90 degrees starts at (0.5, 0.5), passes (1, 0) and ends at (0.5,
        // -0.5), where the first line picks up.
        andShape.append(new Arc2D.Double(rect, -90, 180, Arc2D.OPEN), false);
        andShape.append(new Line2D.Double(.5, -.5, 0, -.5), false);
        andShape.append(new Line2D.Double(0, -.5, 0, .5), false);
        andShape.append(new Line2D.Double(0, .5, .5, .5), false);
        
        return andShape;
        
    }
    
}
