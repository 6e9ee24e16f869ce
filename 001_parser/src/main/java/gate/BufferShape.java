package gate;

import java.awt.Shape;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;

/**
 * The BufferShape class is a tool for creating a shape
 * for use as a buffer.
 * This class contains only one method, getShape.
 * Since it inherits from Object, it must be constructed on the
 * default constructor, but this class is intended to be used
 * as a tool.
 * It is not intended that objects of this class should be created;
 * the constructor should not be used.
 * The intended way of use for this class is like this:<br>
 * <blockquote>
 * <code>
 * Shape sampleImplicitDefBufferShape = BufferShape.getShape();
 * </code>
 * </blockquote><br>
 *
 */
public class BufferShape {

    /**
     * Returns a triangle 0.5 wide and 0.5 high, with its base on x = 0 and its tip at (0.5, 0). A
     * new path is built on every call.
     */
    public static Shape getShape() {
        
        GeneralPath bufferShape = new GeneralPath();
        bufferShape.append(new Line2D.Double(0, -.25, .5, 0), false);
        bufferShape.append(new Line2D.Double(.5, 0, 0, .25), false);
        bufferShape.append(new Line2D.Double(0, .25, 0, -.25), false);
        
        return bufferShape;
        
    }
    
}
