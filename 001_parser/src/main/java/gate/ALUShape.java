package gate;

import java.awt.Shape;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;

/**
 * The ALUShape class is a tool for creating a shape
 * for use as an ALU symbol.
 * This class contains only one method, getShape.
 * Since it inherits from Object, it must be constructed on the
 * default constructor, but this class is intended to be used
 * as a tool.
 * It is not intended that objects of this class should be created;
 * the constructor should not be used.
 * The intended way of use for this class is like this:<br>
 * <blockquote>
 * <code>
 * Shape sampleALUShape = ALUShape.getShape();
 * </code>
 * </blockquote><br>
 *
 */
public class ALUShape {
    
    
    /**
     * Provides a pre-established ALU shape. It is meant to be
     * accessed through the static getShape() method rather than
     * by creating an ALUShape object:<br><br>
     * <blockquote>
     * <code>
     * Shape foo1 = ALUShape.getShape();<br/>
     * </code>
     * </blockquote><br>
     * The shape is notched on the left side, spans a height of 2 units
     * and narrows towards the right side.
     * @return the ALU shape
     */
    public static Shape getShape() {
        
        
        // width is the height scaled by the aspect ratio;
        // the right edge is the height scaled by the waist ratio
        double gateHeight = 2;
        double aspect = 0.75;
        double notchAspect = 1;
        double notchRatio = 0.25;
        double waistRatio = 0.5;
        // The notch depth is fixed at 0.5 and does not follow gateHeight, so changing only the
        // height changes the notch's proportion to the body.
        double notchLength = 2 * notchRatio * notchAspect;
        double gateWidth = gateHeight * aspect;
        // With height 2 this is 0.25: the notch opens from y = -0.25 to 0.25 on the left edge, the
        // right edge spans -0.5 to 0.5, and the width is 1.5.
        double aluNotchLength = gateHeight * notchRatio * 0.5;
        double gateHeightHalf = gateHeight * 0.5;
        double gateHeightNotchHalf = gateHeightHalf * waistRatio;
        
        GeneralPath aluShape;
        aluShape = new GeneralPath();
        
        // The seven segments run from the notch tip at (0.5, 0) around the outline and back to it,
        // so neighbouring endpoints must match. Each is appended unconnected and forms its own
        // subpath, so a fill would cover no area.
        aluShape.append(new Line2D.Double(notchLength, 0, 0, aluNotchLength), false);
        aluShape.append(new Line2D.Double(0, aluNotchLength, 0, gateHeightHalf), false);
        aluShape.append(new Line2D.Double(0, gateHeightHalf, gateWidth, gateHeightNotchHalf), false);
        aluShape.append(new Line2D.Double(gateWidth, gateHeightNotchHalf, gateWidth, -gateHeightNotchHalf), false);
        aluShape.append(new Line2D.Double(gateWidth, -gateHeightNotchHalf, 0, -gateHeightHalf), false);
        aluShape.append(new Line2D.Double(0, -gateHeightHalf, 0, -aluNotchLength), false);
        aluShape.append(new Line2D.Double(0, -aluNotchLength, notchLength, 0), false);
        
        return aluShape;
        
    }
    
}
