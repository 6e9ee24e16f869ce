package diagram;

import curve.Curve;
import curve.EllipticalCurve;
import curve.IntersectionFinder;

import style.ConnectionStyle;

/**
 * Clips connection curves against one ellipse boundary. Every connection it creates is an
 * ArcConnection that takes its turn angle from the style.
 */
public class EllipticalConnector extends DiagramConnector {
    /**
     * Ellipse to which this connector is attached
     */
    private EllipticalCurve boundary;

    /**
     * Intersection finder for ellipses
     */
    private IntersectionFinder intersectionFinder;

    /**
     * Create an elliptical connector
     * @param ellipse node to which this connector is attached
     * @param boundary boundary curve of the node
     */
    public EllipticalConnector(EllipticalNode ellipse, EllipticalCurve boundary) {

        // Create the elliptical connector
        super(ellipse);

        // Save the boundary curve
        this.boundary = boundary;

        // Create an intersection finder
        intersectionFinder = IntersectionFinder.createIntersectionFinder();
    }

    /**
     * Get the intersection parameter with this node's shape
     * @param curve curve that intersects this node's shape
     * @param tiP base parameter for the intersection search
     * @param angle out angle (in radians) to the segment from the base parameter
     * @return intersection parameter
     */
    public double getIntersectionParameter(Curve curve, double tiP, double angle) {
        // getParameter1 reads the result of this same findIntersection call, so the two must stay
        // together. With no intersection the base parameter is kept and the curve stays unclipped
        // at this end.
        boolean intersects = intersectionFinder.findIntersection(curve,tiP,boundary,angle);
        if (intersects)
            return intersectionFinder.getParameter1();
        else
            return tiP;
    }

    /**
     * Create a connection from this connector
     * @param name name of this connection
     * @param destination Connector at the other end of the connection
     * @param style style of the connection
     */
    public DiagramConnection createConnection(String name, DiagramConnector destination, ConnectionStyle style) {
        double angle = style.getAngle();
        return new ArcConnection(name, this, destination, angle, style);
    }
}
