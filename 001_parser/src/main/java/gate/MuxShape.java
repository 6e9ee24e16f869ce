package gate;

import java.awt.Shape;
import java.awt.geom.RoundRectangle2D;

/**
 * The MuxShape class is a tool for creating a symbol
 * for a Mux (multiplexer, or mux).
 * This class contains basically two methods, getShape.
 * and getShape(Double,Double)
 * Since it inherits from Object, it must be constructed on the
 * default constructor, but this class is intended to be used
 * as a tool.
 * It is not intended that objects of this class should be created;
 * the constructor should not be used.
 * The intended way of use for this class is like this:<br>
 * <blockquote>
 * <code>
 * Shape sampleMUXShape = MuxShape.getShape();
 * </code>
 * </blockquote><br>
 *
 */
public class MuxShape {
    
    public static Shape getShape() {
        
        // The default is height 2 and width 1, with corner arcs as wide as the shape, which gives
        // semicircular ends of radius 0.5.
        return getShape(2 , .5);
        
    }
    
    /**
     * The width and both corner arc sizes are all gateWidthRatio times the height. The shape spans
     * y from -gateHeight/2 to gateHeight/2.
     */
    public static Shape getShape(double gateHeight, double gateWidthRatio) {
        
        double gateHeightHalfNeg = -gateHeight / 2;
        
        return new RoundRectangle2D.Double(0,
                gateHeightHalfNeg,
                gateWidthRatio * gateHeight,
                gateHeight,
                gateWidthRatio * gateHeight,
                gateWidthRatio * gateHeight);
        
    }
    
}
