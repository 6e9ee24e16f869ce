package curve;

import java.awt.Shape;
import java.awt.geom.Arc2D;
import java.awt.geom.Point2D;

/**
 * Used to represent ellipses and ellipse arcs.  It is implemented as a
 * parametrized curve.
 */
public class EllipticalCurve implements Curve {
  
  private double centerX;
  private double centerY;
  private double width;
  private double height;
  
  /**
   * Constructs an elliptical curve (used for a shape)
   * @param centerX the x-coordinate
   * @param centerY the y-coordinate
   * @param width the width of the ellipse
   * @param height the height of the ellipse
   */
  public EllipticalCurve(double centerX, double centerY, double width, double height) {
    this.centerX = centerX;
    this.centerY = centerY;
    this.width = width;
    this.height = height;
  }
  
  /**
   * Constructs an elliptical curve with default center point
   * @param width the width of the ellipse
   * @param height the height of the ellipse
   */
  public EllipticalCurve(double width, double height) {
    this(0, 0, width, height);
  }
  
  /**
   * Constructor for an elliptical curve using cartesian coordinates
   * @param x1 x-coordinate of curve start
   * @param y1 y-coordinate of curve start
   * @param x2 x-coordinate of curve end
   * @param y2 y-coordinate of curve end
   * @param angle angle
   */
  public EllipticalCurve(double x1, double y1, double x2, double y2, double angle) {
    // TODO: implement
  }

  public Point2D getCenter() {
    return new Point2D.Double(centerX, centerY);
  }
  
  @Override
  public void setCenter(Point2D center) {
    this.centerX = center.getX();
    this.centerY = center.getY();
  }

  public double getWidth() {
    return width;
  }
  
  public void setWidth(double width) {
    this.width = width;
  }
  
  public double getHeight() {
    return height;
  }

  public void setHeight(double height) {
    this.height = height;
  }
  /**
   * Gets the shape defined by the curve between angles t1 and t2
   * @param t1 the starting angle
   * @param t2 the end angle
   * @return curve between angles t1 and t2
   */
  @Override
  public Shape getShape(double t1, double t2) {
    // TODO: check this for correctness
    Arc2D shape = new Arc2D.Double();
    double x = centerX - width/2;
    double y = centerY - Math.abs(height)/2;
    // The frame corner is the center minus half the size, since width and height are full
    // diameters; a negative height gives the same frame, flipped by the angles below. The
    // no-argument Arc2D.Double is an OPEN arc.
    shape.setFrame(x, y, width, Math.abs(height));
    // Arc2D puts angle a (degrees, counterclockwise) at (cx + w/2 cos a, cy - h/2 sin a), the form
    // of getX and getY with y negated; negating both angles makes them match. Example: t1 = 0, t2
    // = pi/2 gives start 0, extent -90, ending at centerY + height/2.
    if (height > 0) { // Flip Y-coordinate in this case because
                      // of how Java Shapes use a flipped coordinate system
      shape.setAngleStart(-t1 * 180/Math.PI);
      shape.setAngleExtent((t1 - t2) * 180/Math.PI);
    }
    else {   // No flip when shape is up.
      shape.setAngleStart(t1 * 180/Math.PI);
      shape.setAngleExtent((t2 - t1) * 180/Math.PI);
    }
    return shape;
  }

  /**
   * Gets the x-coordinate
   * @param theta the angle parameter
   * @return the x-coordinate at theta
   */
  @Override
  public double getX(double theta) {
    // theta is in radians; width is the full diameter, so it is halved for the radius.
    return centerX + width * Math.cos(theta) / 2;
  }

  /**
   * Gets the y-coordinate
   * @param theta the angle parameter
   * @return the y-coordinate at theta
   */
  @Override
  public double getY(double theta) {
    return centerY + height * Math.sin(theta) / 2;
  }

  /**
   * Gets the x-derivative
   * @param t the angle parameter
   * @return the derivative of x at t
   */
  @Override
  public double getDX(double t) {
    // Derivatives are with respect to theta, in radians.
    return -width * Math.sin(t) / 2;
  }

  /**
   * Gets the y-derivative
   * @param t the angle parameter
   * @return the derivative of y at t
   */
  @Override
  public double getDY(double t) {
    return height * Math.cos(t) / 2;
  }
  
  @Override
  public String toString() {
    return "EllipticalCurve(" + centerX + ", " + centerY + ", " + width + ", " + height + ")";
  }

}
