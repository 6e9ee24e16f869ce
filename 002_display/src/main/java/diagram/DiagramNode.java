package diagram;

import curve.Curve;

import java.awt.geom.Point2D;

/**
 * A diagram element with a center and a boundary that connection curves are clipped against.
 * Callers pass the angle to getIntersectionParameter in radians. getConnector may return null, as
 * RectangularNode always does.
 */
public interface DiagramNode extends DiagramElement {

    /**
     * Get the intersection parameter with this node's shape
     * @param curve curve that intersects this node's shape
     * @param t base parameter for the intersection search
     * @param angle out angle to the segment from the base parameter
     * @return intersection parameter
     */
    public double getIntersectionParameter(Curve curve, double t, double angle);

    /**
     * Get the connector below a given point if any
     * @param point
     * @return connector at the given point, or null
     */
    public DiagramConnector getConnector(Point2D point);

    /**
     * Get the center x coordinate of this node
     * @return
     */
    public double getCenterX();

    /**
     * Get the center y coordinate of this node
     * @return
     */
    public double getCenterY();

    /**
     * Set the center x coordinate of this node
     * @param x
     */
    public void setCenterX(double x);

    /**
     * Set the center y coordinate of this node
     * @param y
     */
    public void setCenterY(double y);

    /**
     * Set the center coordinates of this node
     * @param x coordinate
     * @param y coordinate
     */
    public void setCenter(double x, double y);
}
