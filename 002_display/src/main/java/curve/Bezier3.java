package curve;

import java.awt.Shape;
import java.awt.geom.CubicCurve2D;
import java.awt.geom.Point2D;

/**
 * <p>"Bezier3" refers to cubic Bezier parametric equations.  The motivation for
 * this class is an issue in Java graph drawing where it is difficult to
 * determine where to draw arrowheads (for example) because drawing
 * produces visual artifacts associated with overlapping curves.</p>
 * 
 * <p>For calculation purposes, I separate out control points so that the point
 * 0 and the point 1 represent fixed points for which the curve must pass through
 * and control points P1 and P2 can be set independently of the curve endpoints.
 * This necessitates an additional conversion (done by the setter) from the (x, y)
 * locations of P1 and P2 </p>
 */
public class Bezier3 implements Curve {

  /**
   * Converts the four Bezier control points to power-basis coefficients, so x(t) = a0 + a1 t + a2
   * t^2 + a3 t^3. Example: x control values 0, 1, 2, 3 give a = 0, 3, 0, 0, that is x(t) = 3t.
   */
  protected final void setControlPoints(double x0, double y0, 
                              double x1, double y1, 
                              double x2, double y2, 
                              double x3, double y3) {
    xCoefficients[0] = x0;
    yCoefficients[0] = y0;
    
    xCoefficients[1] = 3 * (x1 - x0);
    yCoefficients[1] = 3 * (y1 - y0);

    xCoefficients[2] = 3 * (x2 - 2 * x1 + x0);
    yCoefficients[2] = 3 * (y2 - 2 * y1 + y0);
    
    xCoefficients[3] = x3 - 3 * x2 + 3 * x1 - x0;
    yCoefficients[3] = y3 - 3 * y2 + 3 * y1 - y0;
  }
  
  /**
   * Inverts the conversion: x'(0) = 3(P1 - P0), so P1 = x(0) + x'(0)/3; likewise x'(1) = 3(P3 -
   * P2) gives P2 below. Results may differ from the inputs by rounding.
   */
  private double getP1X() {
    return getX(0) + getDX(0) / 3;
  }
  
  private double getP1Y() {
    return getY(0) + getDY(0) / 3;
  }
  
  private double getP2X() {
    return getX(1) - getDX(1) / 3;
  }
  
  private double getP2Y() {
    return getY(1) - getDY(1) / 3;
  }
  
  // polynomial coefficients of x(t) and y(t), indexed by the power of t
  private double[] xCoefficients = new double[4];
  /**
   * Field initializers run before any constructor body, so both arrays exist when setControlPoints
   * is first called; the no-argument constructor leaves every coefficient zero, a curve collapsed
   * to (0, 0).
   */
  private double[] yCoefficients = new double[4];

  protected Bezier3() {}

  /**
   * Constructor list the control points of the Bezier.
   * @param x0 the x-coordinate of the first point (when t = 0)
   * @param y0 the y-coordinate of the first point (when t = 0)
   * @param x1 the x-coordinate of the first control point
   * @param y1 the y-coordinate of the first control point
   * @param x2 the x-coordinate of the second control point
   * @param y2 the y-coordinate of the second control point
   * @param x3 the x-coordinate of the fourth point (where t = 1)
   * @param y3 the y-coordinate of the fourth point (where t = 1)
   */
  public Bezier3(double x0, double y0, 
                 double x1, double y1, 
                 double x2, double y2,
                 double x3, double y3) {
    this();
    setControlPoints(x0, y0, x1, y1, x2, y2, x3, y3);
  }
  
  /**
   * Midpoint of the two endpoints only; the control points do not affect it.
   */
  public Point2D getCenter() {
    double x0 = getX(0);
    double y0 = getY(0);
    double x3 = getX(1);
    double y3 = getY(1);
    return new Point2D.Double((x0 + x3) / 2, (y0 + y3) / 2);
  }

  /**
   * Moves the curve so that the midpoint of its endpoints is at the indicated
   * point.  This is done by translating all of the control points.
   * @param center the new center
   */
  @Override
  public void setCenter(Point2D center) {
    double x0 = getX(0);
    double y0 = getY(0);
    double x1 = getP1X();
    double y1 = getP1Y();
    double x2 = getP2X();
    double y2 = getP2Y();
    double x3 = getX(1);
    double y3 = getY(1);
    
    // Shifting every control point by the same delta translates the curve without changing its
    // shape. Example: endpoints (0, 0) and (4, 2) with center (5, 5) give delta (3, 4).
    double deltaX = center.getX() - (x0 + x3) / 2;
    double deltaY = center.getY() - (y0 + y3) / 2;
    
    // just translate all of the control points
    setControlPoints(x0 + deltaX, y0 + deltaY, x1 + deltaX, y1 + deltaY, x2 + deltaX, y2 + deltaY,
            x3 + deltaX, y3 + deltaY);
  }
  
  /**
   * <p>Returns the section of the curve between two parameters.
   * Use the difference between the parameter to define the amount of the curve that we use.</p>
   * 
   * <p>For example, if we choose the curve from t = T1 to t = T2, we compute a multiplier m using
   * (T2 - T1)/3.  We then will compute the curve 
   * C = (x(T1), y(T1), x(T1) + dx(T1) * m, y(T1) + dy(T1) * m, 
   * x(T2) - dx(T2) * m, y(T2) - dy(T2) * m, x(T2), y(T2) 
   * </p>
   * 
   * 
   * @param t1 one parameter (usually between 0 and 1)
   * @param t2 the other parameter (usually between 0 and 1)
   * @return a segment of this
   */
  public Shape getShape(double t1, double t2) {
    // assumes that t1 < t2
    double multiplier = (t2 - t1) / 3;
    // The restricted piece re-parametrized over 0..1 has derivative (t2 - t1) times the original,
    // so these handles reproduce it exactly. Example: t1 = 0, t2 = 0.5 gives a multiplier of 1/6.
    return new CubicCurve2D.Double(getX(t1), getY(t1), 
            getX(t1) + getDX(t1) * multiplier, getY(t1) + getDY(t1) * multiplier, 
            getX(t2) - getDX(t2) * multiplier, getY(t2) - getDY(t2 ) * multiplier, 
            getX(t2), getY(t2));
  }

  
  /**
   * Returns the x-coordinate of the point specified by t.  0 corresponds to start of curve and 1 is the end of the
   * curve.
   * @param t the point at which the coordinate is desired.
   * @return the computed x-coordinate.
   */
  @Override
  public final double getX(double t) {
    // Horner's rule: ((a3 t + a2) t + a1) t + a0.
    double x = xCoefficients[3];
    x = t * x + xCoefficients[2];
    x = t * x + xCoefficients[1];
    return t * x + xCoefficients[0];
  }
  
  /**
   * Returns the y-coordinate of the point specified by t.  0 corresponds to start of curve and 1 is the end of the
   * curve.
   * @param t the point at which the coordinate is desired.
   * @return the computed y-coordinate.
   */
  @Override
  public final double getY(double t) {
    double y = yCoefficients[3];
    y = t * y + yCoefficients[2];
    y = t * y + yCoefficients[1];
    return t * y + yCoefficients[0];
  }

  /**
   * Returns the derivative of x with respect to t.
   * @param t the parameter
   * @return the derivative of x at t
   */
  public final double getDX(double t) {
    // Derivative of the cubic, 3 a3 t^2 + 2 a2 t + a1, in Horner form.
    double x = 3 * xCoefficients[3];
    x = t * x + 2 * xCoefficients[2];
    return t * x + xCoefficients[1];
  }
  
  /**
   * Returns the derivative of y with respect to t.
   * @param t the parameter
   * @return the derivative of y at t
   */
  public final double getDY(double t) {
    double y = 3 * yCoefficients[3];
    y = t * y + 2 * yCoefficients[2];
    return t * y + yCoefficients[1];
  }
  
  /**
   * Lists the endpoints and control points of this curve.
   * @return the string used to create this bezier
   */
  @Override
  public String toString() {
    double x0 = getX(0);
    double y0 = getY(0);
    double x1 = getP1X();
    double y1 = getP1Y();
    double x2 = getP2X();
    double y2 = getP2Y();
    double x3 = getX(1);
    double y3 = getY(1);
    return "Bezier3(" + x0 + ", " + y0 + ", " + x1 + ", " + y1 
            + ", " + x2 + ", " + y2 + ", " + x3 + ", " + y3 + ")";
  }
  
  /**
   * <p>Computes the arc of the Bezier curve that is bounded
   * by t1 and t2</p>
   * @param t1 the start of the arc
   * @param t2 the end of the arc
   * @return a new Bezier curve
   */
  public Bezier3 getCurve(double t1, double t2) {
    // assumes that t1 < t2
    double multiplier = (t2 - t1) / 3;
    return new Bezier3(getX(t1), getY(t1),
            getX(t1) + getDX(t1) * multiplier, getY(t1) + getDY(t1) * multiplier, 
            getX(t2) - getDX(t2) * multiplier, getY(t2) - getDY(t2 ) * multiplier, 
            getX(t2), getY(t2));
  }
 
  
}
