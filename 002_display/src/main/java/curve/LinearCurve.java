/*
 * Represents a straight line as a start point plus a direction angle in radians, with t measured
 * as distance along that line. The endpoint setters derive the angle and length from two points,
 * and getShape draws the part between two distances.
 */
package curve;

import java.awt.Shape;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;

/**
 * A linear curve is determined by a starting x, starting y, and an angle.
 */
public class LinearCurve implements Curve {

  private static final Point2D zero = new Point2D.Double();
  
  private double x;
  private double y;
  private double angle;
  private double length;
 
  public LinearCurve() {
    this(zero, zero);
  }
  
  public LinearCurve(Point2D p1, Point2D p2) {
    setEndpoints(p1, p2);
  }
  
  public LinearCurve(double x1, double y1, double x2, double y2) {
    setEndpoints(x1, y1, x2, y2);
  }
  
  /**
   * Leaves length at 0, so getLength gives no span for lines built this way.
   */
  public LinearCurve(double x, double y, double angle) {
    this.x = x;
    this.y = y;
    this.angle = angle;
  }

  @Override
  public Shape getShape(double t1, double t2) {
    return new Line2D.Double(getX(t1), getY(t1), getX(t2), getY(t2));
  }

  @Override
  public double getX(double t) {
    // The direction is a unit vector, so t is a distance: from (0, 0) to (3, 4) the length is 5,
    // and getX(5), getY(5) return (3, 4).
    return x +  t * Math.cos(angle);
  }

  @Override
  public double getY(double t) {
    return y + t * Math.sin(angle);
  }

  @Override
  public double getDX(double t) {
    return Math.cos(angle);
  }

  @Override
  public double getDY(double t) {
    return Math.sin(angle);
  }
  
  public double getAngle() {
    return angle;
  }
  
  public double getLength() {
    return length;
  }
  
  /**
   * <p>Specify a segment using the two endpoints</p>
   * @param p1 the first point
   * @param p2 the second point
   */
  public final void setEndpoints(Point2D p1, Point2D p2) {
    setEndpoints(p1.getX(), p1.getY(), p2.getX(), p2.getY());
  }
  
  public final void setEndpoints(double x1, double y1, double x2, double y2) {
    x = x1;
    y = y1;
    double deltaX = x2 - x;
    double deltaY = y2 - y;
    // For equal points atan2 gives 0, as with the no-argument constructor, so the line points
    // along +x with length 0.
    angle = Math.atan2(deltaY, deltaX);
    length = Math.hypot(deltaX, deltaY);
  }
  
  @Override
  public void setCenter(Point2D center) {
    throw new UnsupportedOperationException("Operation does not make sense");
  }
  
  @Override
  public String toString() {
    return "LinearCurve(" + x + ", " + y + ", " + angle + ")";
  }
}
