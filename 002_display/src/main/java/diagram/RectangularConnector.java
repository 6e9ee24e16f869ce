package diagram;

import curve.Curve;
import curve.IntersectionFinder;
import curve.LinearCurve;

import style.ConnectionStyle;

/**
 * Connector tied to one rectangle side. Connections it creates always get a turn angle of 0.0,
 * whatever angle the style holds.
 */
public class RectangularConnector extends DiagramConnector{
    /**
     * Rectangle side to which this connector is attached
     */
    private LinearCurve boundary;

    /**
     * Intersection finder
     */
    private IntersectionFinder intersectionFinder;

    /**
     * Get the intersection parameter with this node's shape
     * @param curve curve that intersects this node's shape
     * @param tiP base parameter for the intersection search
     * @param angle out angle (in radians) to the segment from the base parameter
     * @return appropriate intersection parameter for the given angle
     */
    private double getIntersectionParameter(Curve curve, double tiP, double angle) {
        // getParameter1 belongs to this findIntersection call. If the curve misses the side, the
        // base parameter is returned unchanged.
        boolean intersects = intersectionFinder.findIntersection(curve,tiP,boundary,angle);
        if (intersects)
            return intersectionFinder.getParameter1();
        else
            return tiP;
    }

    /**
     * Create a connector for a rectangular node
     * @param rectangle Rectangular node to which this connector is attached
     * @param boundary Line that determines this connector's boundary
     */
    public RectangularConnector(RectangularNode rectangle, LinearCurve boundary) {

        // Create the connector
        super(rectangle);

        // Save the boundary
        this.boundary = boundary;

        // Create an intersection finder
        intersectionFinder = IntersectionFinder.createIntersectionFinder();
    }

    @Override
    public DiagramConnection createConnection(String name, DiagramConnector destination, ConnectionStyle style) {
        return new ArcConnection(name, this, destination, 0.0, style);
    }
}
