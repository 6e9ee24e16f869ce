package diagram;

import java.awt.Shape;
import java.awt.geom.Point2D;

/**
 * A node on a diagram that has an elliptical shape.
 */
public class EllipticalNode extends TemplateNode {

	/**
	 * The connector associated with this node.
	 */
	private DiagramConnector connector;

	/**
	 * An intersection finder to find intersections with the boundary of
	 * this node.
	 */
	private static IntersectionFinder intersectionFinder =
		IntersectionFinder.createIntersectionFinder();

	/**
	 * The specification for the oval that bounds this node.
	 * This contains basic information used to determine the oval,
	 * such as the center and the extent.
	 */
	private CenterEllipticalSpecification specification;

	/**
	 * An object that encapsulates the shape of the node strictly
	 * based on the attibutes of the node, not on any other attributes
	 * of the shape.  This is essentially a bound on the shape, used only
	 * to intersect lines with the shape.
	 */
	private EllipticalCurve boundary;

	/**
	 * Create a shape for this node.
	 * @param x The x-coordinate of the center of the node.
	 * @param y The y-coordinate of the center of the node.
	 * @param width The width of the node.
	 * @param height The height of the node.
	 * @return The shape of the node.
	 */
	protected Shape createShape(double x, double y,
								double width, double height) {
		// Each call replaces the specification and boundary. A connector built from an earlier
		// boundary keeps that earlier object.
		specification = new CenterEllipticalSpecification(x, y, width, height);
		boundary = new EllipticalCurve(specification);
		// The parameter range 0 to 2*PI traces the whole oval once.
		Shape shape = boundary.getShape(0, 2*Math.PI);
		return shape;
	}

	/**
	 * Create the connector associated with this node.
	 */
	protected void createConnectors() {
		// The connector keeps the boundary object current at this call, so the boundary must
		// already be in place.
		connector = new EllipticalConnector(this, boundary);
	}


	/**
	 * Create a new diagram node with a given label at a given position
	 * with a given style.
     * @param name The label of this node.
	 * @param x The x-coordinate of the center of the node.
	 * @param y The y-coordinate of the center of the node.
	 * @param nodeStyle The style used to draw this node.
	 */
	public EllipticalNode(String name, double x, double y,
						  NodeStyle nodeStyle) {
		super(name, x, y, nodeStyle);
		double width = nodeStyle.getWidth();
		double height = nodeStyle.getHeight();
		// The width and height come from the style and are fixed here, so a later style change
		// does not resize this boundary.
		specification = new CenterEllipticalSpecification(x, y, width, height);
		boundary = new EllipticalCurve(specification);
	}

	/**
	 * Get the connector associated with this node that responds to
	 * the given location.
	 * @param p The location to test.
	 * @return The connector of this node.  Since elliptical nodes have no
	 * restrictions on where connections can be made, this method
	 * always returns the node's single connector.
	 */
	public DiagramConnector getConnector(Point2D p) {
		// This is null until createConnectors has run. Every location gets the same single
		// connector.
		return connector;
	}

    /**
     * Find the parameter at the point on this node's boundary
     * that is closest to a line with a specific slope going through
     * a given curve.
     * @param curve The intersection curve.
     * @param t0 The point along the curve to compute the distance from.
     * @param angle The angle of the line through curve from which
     * the distance is measured, in radians.
     * @return The parameter of the intersection, or t0 if none is found.
     */
    public double getIntersectionParameter(Curve curve, double t0, double angle) {
		// The finder is static and shared by all nodes. Each findIntersection call must be
		// followed directly by its getParameter1, with no other node's search in between.
		boolean found = intersectionFinder.findIntersection(curve, t0,
															boundary, angle);
    	if(found) {
    		return intersectionFinder.getParameter1();
    	} else {
    		// With no intersection, the curve's own parameter is returned, so the arc reaches the
    		// node center.
    		return t0;
    	}
    }
}
