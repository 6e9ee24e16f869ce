package diagram;

import curve.Curve;
import curve.EllipticalCurve;
import curve.IntersectionFinder;

import java.awt.Shape;
import java.awt.geom.Point2D;

import style.NodeStyle;

public class EllipticalNode extends TemplateNode {

    /**
     * Connector of this ellipse
     */
    private DiagramConnector connector;

    /**
     * Standard intersection finder
     */
    private static IntersectionFinder intersectionFinder = IntersectionFinder.createIntersectionFinder();

    /**
     * Underlying boundary
     */
    private EllipticalCurve boundary;

    @Override
    protected Shape createShape(double x, double y, double w, double h){
        // This is reassigned whenever the cached shape is rebuilt, so after a move the boundary
        // follows the new center once the shape is next created.
        boundary = new EllipticalCurve(x,y,w,h);
        // Parameters 0 to 2π cover the full ellipse.
        return boundary.getShape(0,2*Math.PI);
    }

    @Override
    protected void createConnectors() {
        connector = new EllipticalConnector(this,boundary);
    }

    /**
     * Create an elliptical node with a specified name, center, width, height and style
     * @param name of this ellipse
     * @param x value of the center of this ellipse
     * @param y value of the center of this this ellipse
     * @param style
     */
    public EllipticalNode(String name, double x, double y, NodeStyle style){
        super(name,x,y,style);
        double w = style.getWidth();
        double h = style.getHeight();
        // Also set here so intersections work before the first draw builds the shape.
        boundary = new EllipticalCurve(x,y,w,h);
    }

    @Override
    public DiagramConnector getConnector(Point2D point) {
        return connector;
    }


    @Override
    public double getIntersectionParameter(Curve curve, double tiP, double angle) {
        // The finder is static and shared by every ellipse, so getParameter1 must be read right
        // after this call, before another node searches.
        boolean intersects = intersectionFinder.findIntersection(curve,tiP,boundary,angle);
        if (intersects)
            return intersectionFinder.getParameter1();
        else
            return tiP;
    }

    public String toString(){
        return "EllipticalNode("+getCenterX()+", "+getCenterY()+")";
    }
}
