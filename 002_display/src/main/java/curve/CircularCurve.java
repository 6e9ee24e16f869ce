package curve;

import java.awt.geom.Point2D;

/**<p>
 * Implements a circular arc using Bezier curves.
 *  The parameters I use as inputs are (x1, y1) and (x2, y2) and the
 * angle subtended by the arc between these two points "angle".
 * It generates a spline of a single span and constructs one tangent vector
 * which it uses for the other two control points.</p>
 * 
 */
public class CircularCurve extends Bezier3 {

  private double x1;
  private double y1;
  private double x2;
  private double y2;
  private double angle;
  
  private void setControlPoints() {
    double dx = x2 - x1;
    double dy = y2 - y1;

    // angle is in degrees; dividing by 360 instead of 180 gives half of it in radians.
    double cosine  = Math.cos(angle * Math.PI / 360);
    double sine = Math.sin(angle * Math.PI / 360);
    // Handle length is mu times the chord, which equals (4/3) r tan(angle/4) with r the arc
    // radius. Example: 180 degrees gives mu = 2/3; 0 gives 1/3 and a straight line; 360 makes the
    // denominator zero.
    double mu = 2.0 / (3 * (1 + cosine));
    
    double c1x = x1 + mu * (dy * sine + dx * cosine);
    double c1y = y1 + mu * (-dx * sine + dy * cosine);
    double c2x = x2 + mu * (dy * sine - dx * cosine);
    double c2y = y2 + mu * (-dx * sine - dy * cosine);
    
    setControlPoints(x1, y1, c1x, c1y, c2x, c2y, x2, y2);
    
  }
  
  public CircularCurve(double x1, double y1,
                       double x2, double y2,
                       double angle) {
    this.x1 = x1;
    this.y1 = y1;
    this.x2 = x2;
    this.y2 = y2;
    this.angle = angle;
    
    setControlPoints();
  }
  
  /**
   * Moves the curve and keeps the stored endpoints in step, so a later setAngle bends the moved
   * curve.
   */
  @Override
  public void setCenter(Point2D center) {
    super.setCenter(center);
    x1 = getX(0);
    y1 = getY(0);
    x2 = getX(1);
    y2 = getY(1);
  }

  public double getAngle() {
    return angle;
  }
  
  public void setAngle(double angle) {
    this.angle = angle;
    setControlPoints();
  }

  public double getT1() {
    return 0;
  }
  
  public double getT2() {
    return 1;
  }
  
  @Override
  public String toString() {
    return "CircularCurve(" + x1 + ", " + y1 + ", " + x2 + ", " + y2 + ", " + angle + ")";
  }
}
