package diagram;

/**
 * A DiagramConnector on the periphery of an oval.
 */
public class EllipticalConnector extends DiagramConnector {

	/**
	 * The oval used to find the intersection of a line with the boundary.
	 */
	private EllipticalCurve boundary;

	/**
	 * The intersection finder used to find an intersection between a curve
	 * and this connector's boundary.
	 */
	private IntersectionFinder intersectionFinder;

	/**
	 * Create an oval connector at a given position on an oval.
	 * @param node The node to which the connector is attached.
	 * @param boundary The boundary to which the connector is attached.
	 */
	public EllipticalConnector(EllipticalNode node, EllipticalCurve boundary) {
		super(node);
		this.boundary = boundary;
		// Each connector has its own finder. getParameter1 must be read right after
		// findIntersection, because it reflects the finder's last call.
		intersectionFinder = IntersectionFinder.createIntersectionFinder();
	}

    /**
     * Find the parameter at the point on this connector's boundary
     * that is closest to a line with a specific slope going through
     * a given curve.
     * @param curve The intersection curve.
     * @param t0 The point along the curve to compute the distance from.
     * @param angle The angle of the line through curve from which
     * the distance is measured.
     * @return The parameter of the intersection, or t0 if none is found.
     */
    public double getIntersectionParameter(Curve curve, double t0, double angle) {
		boolean found = intersectionFinder.findIntersection(curve, t0,
															boundary, angle);
    	if(found) {
    		return intersectionFinder.getParameter1();
    	} else {
    		// With no intersection, the arc ends at the center-based parameter t0 instead of at
    		// the boundary.
    		return t0;
    	}
    }

	/**
	 * Create a connection from this connector to a destination.
	 * @param name The label of this connection.
	 * @param destination The connector to which this connection
	 * connects.
	 * @param style The style that this connection inherits things from.
	 */
	public DiagramConnection createConnection(String name,
											  DiagramConnector destination,
											  ConnectionStyle style) {
		// The boxed style angle is unboxed here, so the style chain must have a non-null angle.
		double angle = style.getAngle();
		// The style is passed as the parent. ArcConnection wraps it in its own child style, so
		// local changes do not leak back.
		return new ArcConnection(name, this, destination, angle, style);
	}

}
