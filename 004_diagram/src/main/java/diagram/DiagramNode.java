package diagram;

import java.awt.geom.Point2D;

/**
 * A node that can be part of a diagram's structure.
 */
public interface DiagramNode extends DiagramElement {

	/**
	 * Find the parameter at the point on this node's boundary
	 * that is closest to a line with a specific slope going through
	 * another curve.
	 * @param c The curve to intersect with.
	 * @param t0 The parameter of curve to use for the origin of the line.
	 * @param angle The angle of the line in radians.
	 * @return A parameter for the intersection of the curve and the line.
	 */
	public double getIntersectionParameter(Curve c, double t0, double angle);

	/**
	 * Get the connector on this node that responds to the given location.
	 * @param p The location to test.
	 * @return The connector that responds at p, or <code>null</code> if
	 * no connector responds at p.
	 */
	public DiagramConnector getConnector(Point2D p);

	/**
	 * Get the x-coordinate of the center of this node.
	 * @return The x-coordinate of the center of the node.
	 */
	public double getCenterX();

	/**
	 * Get the y-coordinate of the center of this node.
	 * @return The y-coordinate of the center of the node.
	 */
	public double getCenterY();

	/**
	 * Set the x-coordinate of the center of this node.
	 * @param x The new x-coordinate of the center of the node.
	 */
	public void setCenterX(double x);

	/**
	 * Set the y-coordinate of the center of this node.
	 * @param y The new y-coordinate of the center of the node.
	 */
	public void setCenterY(double y);

	/**
	 * Set the coordinates of the center of this node.
	 * @param x The new x-coordinate of the center of the node.
	 * @param y The new y-coordinate of the center of the node.
	 */
	public void setCenter(double x, double y);
}
