package curve;

import java.awt.geom.Point2D;

/**
 * Given two parametrized curves and a value that represents a "guess" for an
 * intersection of that plot, the IntersectionFinder uses Newton's method to
 * approximate an intersection between the two curves.
 *
 */
public class IntersectionFinder {
  
  
  // factory method returning the shared finder instance
  
  public static IntersectionFinder createIntersectionFinder() {
    // Lazily created single instance shared by every caller, so tolerance and iteration limits set
    // on it affect all searches.
    if (theIntersectionFinder == null) {
      theIntersectionFinder = new IntersectionFinder();
    }
    return theIntersectionFinder;
  }
  
  private static IntersectionFinder theIntersectionFinder;  
  
  
  private int maxIterations = 10;
  private double tolerance = 0.01;
  
  private Curve curve1;
  private Curve curve2;
  
  private double parameter1;
  private double parameter2;
  
  private Point2D intersection;
  
  private int iterationCount;
  
  private double discriminant;
  private double error;
  
  public double getTolerance() {
    return tolerance;
  }
  
  public void setTolerance(double tol) {
    tolerance = tol;
  }
  
  public int getMaxIterations() {
    return maxIterations;
  }
  
  public void setMaxIterations(int max) {
    maxIterations = max;
  }
  
  /**
   * Searches for an intersection of two curves starting from the given parameters.
   * @param c1 the first curve
   * @param t1 the starting parameter on the first curve
   * @param c2 the second curve
   * @param t2 the starting parameter on the second curve
   * @return true if the error fell below the tolerance within the maximum iterations
   */
  public boolean findIntersection(Curve c1, double t1, Curve c2, double t2) {
    curve1 = c1;
    curve2 = c2;
    
    parameter1 = t1;
    parameter2 = t2;
    
    iterationCount = 0;

    // Reset so that getIntersection uses new parameters
    intersection = null;

    double x1;
    double y1;
    double x2;
    double y2;
    
    // Newton's method on f(t, u) = c2(u) - c1(t); the error is checked before the limit, so a
    // start already within tolerance returns true with zero iterations.
    while (true) {
      x1 = curve1.getX(parameter1);
      y1 = curve1.getY(parameter1);
      x2 = curve2.getX(parameter2);
      y2 = curve2.getY(parameter2);
      
      double fx = x2 - x1;
      double fy = y2 - y1;
      // Sum of absolute gaps, not Euclidean distance: gaps 0.004 and 0.005 give 0.009, inside the
      // default 0.01.
      error = Math.abs(fx) + Math.abs(fy);
      if (error < tolerance) {
        return true;
      }
      
      if (iterationCount >= maxIterations) {
        return false;
      }
      
      double dx1 = curve1.getDX(parameter1);
      double dy1 = curve1.getDY(parameter1);
      double dx2 = curve2.getDX(parameter2);
      double dy2 = curve2.getDY(parameter2);
      
      // Determinant of the Jacobian, zero when the tangents are parallel. The steps then become
      // infinite or NaN, every later error comparison fails, and the search returns false at
      // maxIterations.
      discriminant = dx1 * dy2 - dy1 * dx2;
      
      // Cramer's rule for J [dt, du] = -f, where J's columns are -c1'(t) and c2'(u).
      double dWrtt = (fx * dy2 - fy * dx2) / discriminant;
      double dWrtu = (fx * dy1 - fy * dx1) / discriminant;
      
      parameter1 += dWrtt;
      parameter2 += dWrtu;
      
      iterationCount++;
    }
  }
  
  /**
   * Point on the intersection for the two curves.
   * @return location of x and y value on curve.
   */
  public Point2D getIntersection() {
    // Midpoint of the two curve points, cached until the next findIntersection.
    if (intersection == null) {
      double x = (curve1.getX(parameter1) + curve2.getX(parameter2)) / 2;
      double y = (curve1.getY(parameter1) + curve2.getY(parameter2)) / 2;
      intersection = new Point2D.Double(x, y);
    }
    return intersection;
  }
  
  /**
   * Parameter that specifies the location on the first curve.
   * @return the first curve parameter
   */
  public double getParameter1() {
    return parameter1;
  }
  
  /**
   * Parameter that specifies the location on the second curve
   * @return the second curve parameter
   */
  public double getParameter2() {
    return parameter2;
  }
  
  /**
   * The discriminant of the matrix (in this case its a determinant)
   * containing the location of the parametric curve and its derivative
   * with respect to parameter1 and parameter2.
   * @return the discriminant at the last point visited
   */
  public double getDiscriminant() {
    return discriminant;
  }
  
  /**
   * The number of iterations visited to get to the current location
   * @return the iteration count
   */
  public int getIterationCount() {
    return iterationCount;
  }
  
  /**
   * The difference between the curves, expressed as the sum of the absolute
   * values of the x- and y-components at the last point.
   * @return the fit error
   */
  public double getError() {
    return error;
  }
}
