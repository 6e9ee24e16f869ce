/*
 * Builds a closed cubic Bezier loop whose two endpoints both sit at a center point, with the two
 * inner control points placed symmetrically about a direction angle. Each setter stores one
 * parameter and rebuilds all control points through configureLoop, so the curve follows the
 * current fields.
 */
package curve;

import java.awt.geom.Point2D;

/**
 * Draws a 3rd degree Bezier that starts and ends at the center point and
 * uses the width and length to adjust the control points so we have
 * a nice circular loop
 */
public class CubicLoop extends Bezier3 {
  private double centerX;
  private double centerY;
  private double length;
  private double width;
  private double angle;

  /**
   * Angles come in degrees: theta is the negated angle and phi is half the width. Scaling by 4/(3
   * cos phi) puts the t = 0.5 point exactly length from the center; for length 30, width 90 and
   * angle 0 the control points lie (40, 40) and (40, -40) from the center, and the midpoint lies
   * at (30, 0).
   */
  private void configureLoop() {
    double theta = -Math.PI * angle / 180;
    double phi = Math.PI * width / 360;

    double length1 = 4 * length / (3 * Math.cos(phi));

    double x1 = centerX + length1 * Math.cos(theta + phi);
    double y1 = centerY + length1 * Math.sin(theta + phi);

    double x2 = centerX + length1 * Math.cos(theta - phi);
    double y2 = centerY + length1 * Math.sin(theta - phi);

    setControlPoints(centerX, centerY, x1, y1, x2, y2, centerX, centerY);
  }

  public CubicLoop(double centerX, double centerY,
      double length, double width, double angle) {
    this.centerX = centerX;
    this.centerY = centerY;
    this.length = length;
    this.width = width;
    this.angle = angle;

    configureLoop();
  }
  
  public CubicLoop() {}
  
  @Override
  public void setCenter(Point2D center) {
    this.centerX = center.getX();
    this.centerY = center.getY();
    
    configureLoop();
  }
  
  public void setCenter(double x, double y) {
    this.centerX = x;
    this.centerY = y;
    
    configureLoop();
  }
  
  public double getLength() {
    return length;
  }

  public void setLength(double length) {
    this.length = length;
    configureLoop();
  }
  
  public double getWidth() {
    return width;
  }
  
  public void setWidth(double width) {
    this.width = width;
    configureLoop();
  }
  
  public double getAngle() {
    return angle;
  }
  
  public void setAngle(double angle) {
    this.angle = angle;
    configureLoop();
  }
  
  public double getAngle1() {
    return this.angle - this.width/2;
  }
  
  public double getAngle2() {
    return this.angle + this.width/2;
  }
  
  @Override
  public String toString() {
    return "CubicLoop(" + centerX + ", " + centerY + ", " + length + ", " + width + ", " + angle + ")";
  }

}
