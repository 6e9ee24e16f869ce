package diagram;

import curve.Curve;
import curve.LinearCurve;

import java.awt.Shape;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

import style.NodeStyle;

public class RectangularNode extends TemplateNode{

    /**
     * Boundary curves for this rectangle maintained as linear curves
     */
    List<LinearCurve> sides;

    @Override
    protected Shape createShape(double x, double y, double w, double h){
        // Corners come from the center and size: center (100,50) with w 40 and h 20 gives x
        // 80..120 and y 40..60.
        double x1 = x-0.5*w;
        double x2 = x+0.5*w;
        double y1 = y-0.5*h;
        double y2 = y+0.5*h;
        sides = new ArrayList<LinearCurve>();
        // Sides are stored in the order top, left, right, bottom, since y grows downward in AWT.
        sides.add(new LinearCurve(x1,y1,x2,y1));
        sides.add(new LinearCurve(x1,y1,x1,y2));
        sides.add(new LinearCurve(x2,y1,x2,y2));
        sides.add(new LinearCurve(x1,y2,x2,y2));
        return new Rectangle2D.Double(x1,y1,w,h);
    }

    /**
     * Nothing is created here, which matches getConnector returning null.
     */
    @Override
    protected void createConnectors() {
    }

    /**
     * Create a rectangular node with a specified name, center, width, height and style
     * @param name of this rectangle
     * @param x value of the center of this rectangle
     * @param y value of the center of this this rectangle
     * @param style
     */
    public RectangularNode(String name, double x, double y, NodeStyle style){
        super(name,x,y,style);
    }

    /**
     * This rectangle has no connectors.
     * @param point
     * @return null
     */
    @Override
    public DiagramConnector getConnector(Point2D point) {
        return null;
    }

    @Override
    public double getIntersectionParameter(Curve curve, double tiP, double angle) {
        return 0.0;
    }

}
