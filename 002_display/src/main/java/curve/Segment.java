package curve;

import java.awt.Shape;

/**
 * A segment is a part of a curve that has its end points corresponding to
 * parameter t0 and t1.
 */
public class Segment  {
  
  private Curve curve;
  private double t0;
  private double t1;
  private Shape shape;
  
  public Segment(Curve c, double t0, double t1) {
    this.curve = c;
    this.t0 = t0;
    this.t1 = t1;

    // Computed once here; later changes to the curve do not update this shape.
    shape = curve.getShape(t0, t1);
  }
  
  public Curve getCurve() {
    return curve;
  }
  
  public double getT0() {
    return t0;
  }
  
  public double getT1() {
    return t1;
  }
}
