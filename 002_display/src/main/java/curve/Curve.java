package curve;

import java.awt.Shape;
import java.awt.geom.Point2D;

/**
 * A curve is defined as some sort of function defined over a intervals.  The input
 * value is usually denoted by <i>t</i> which varies from <i>t</i><sub>1</sub> to
 * <i>t</i><sub>2</sub>.  The functions that return x and y take this parameter
 * as input and give a location on the curve.
 */
public interface Curve {
  /**
   * Returns the shape of the subset of the curve bounded by the two parameters.
   * @param t1 the initial value for the parameter
   * @param t2 the final value for the parameter
   * @return the curve for the specified parameter values
   */
  public abstract Shape getShape(double t1, double t2);
  
  /**
   * The "x" value of the curve corresponding to the specified parameter.
   * @param t the parameter
   * @return the "x" value associated with the parameter
   */
  public abstract double getX(double t);
  
  /**
   * The "y" value of the curve corresponding to the specified parameter.
   * @param t the parameter
   * @return the "y" value associated with the parameter
   */
  public abstract double getY(double t);
  
  /**
   * The derivative of x with respect to the parameter.
   * @param t the parameter
   * @return the derivative of x with respect to t for the specified parameter
   */
  public abstract double getDX(double t);
  
  /**
   * The derivative of y with respect to the parameter.
   * @param t the parameter
   * @return the derivative of y with respect to t for the specified parameter
   */
  public abstract double getDY(double t);

  /**
   * Moves the curve so a reference point lands on center. Bezier3 shifts all control points so the
   * endpoints' midpoint lands there; CubicLoop and EllipticalCurve move their stored center;
   * LinearCurve throws UnsupportedOperationException. The parameter t ranges differ by class:
   * 0..1, radians or distance.
   */
  public abstract void setCenter(Point2D center);
}
