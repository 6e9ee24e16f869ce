/*
 * Builds a cubic Bezier between two stored endpoints that bows away from the chord by a given
 * height, with the angle setting how steeply it leaves each end. setAngle and setHeight store the
 * value and recompute the control points from the stored endpoints.
 */
package curve;

/**
 * A sub-class of curve for a third-degree Bezier located
 * by giving the position of a slope and a height (distance from
 * the straight line the curve is in).
 */
public class FlattenedCurve extends Bezier3 {

  private double x1;
  private double y1;
  private double x2;
  private double y2;
  private double angle;
  private double height;
  
  private void setControlPoints() {
    double dx = x2 - x1;
    double dy = y2 - y1;

    double distance = Math.hypot(dx, dy);
    
    double cosine  = Math.cos(angle * Math.PI / 360);
    double sine = Math.sin(angle * Math.PI / 360);

    // Both control points end up 4/3 height off the chord, which puts the t = 0.5 point height
    // away. From (0, 0) to (100, 0) with angle 90 and height 20, they are about (26.7, -26.7) and
    // (73.3, -26.7), and the midpoint is (50, -20). An angle of zero or equal endpoints make the
    // divisor zero.
    double mu = 4 * height / (3 * sine * distance);

    double c1x = x1 + mu * (dy * sine + dx * cosine);
    double c1y = y1 + mu * (-dx * sine + dy * cosine);
    double c2x = x2 + mu * (dy * sine - dx * cosine);
    double c2y = y2 + mu * (-dx * sine - dy * cosine);
    
    setControlPoints(x1, y1, c1x, c1y, c2x, c2y, x2, y2);
    
  }
  
  public FlattenedCurve(double x1, double y1,
                       double x2, double y2,
                       double angle, double height) {
    this.x1 = x1;
    this.y1 = y1;
    this.x2 = x2;
    this.y2 = y2;
    this.angle = angle;
    this.height = height;
    
    setControlPoints();
  }
  
  public double getAngle() {
    return angle;
  }
  
  public void setAngle(double angle) {
    this.angle = angle;
    setControlPoints();
  }

  public double getHeight() {
    return height;
  }
  
  public void setHeight(double height) {
    this.height = height;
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
    return "CircularCurve(" + x1 + ", " + y1 + ", " + x2 + ", " + y2 + ", " + angle + ", " + height + ")";
  }
}
