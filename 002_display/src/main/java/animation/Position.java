/*
 * Tracks a node's old and new location and turns the point for a progress t into a translation
 * used when painting the node. getTranslation fills one reused transform that drawNode later
 * applies, so call getTranslation with the wanted t before drawNode.
 */
package animation;

import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;

import painter.NodePainter;

/**
 * Implements an animatable object location. Work in progress.
 */
public class Position extends AnimatedValue<Point2D> {

  private AffineTransform translation;
  
  public Position(double x, double y) {
    this(x, y, new Animator<Point2D>());
  }
  
  public Position(Point2D point) {
    this(point, new Animator<Point2D>());
  }

  public Position(double x, double y, Animator<Point2D> animator) {
    this(new Point2D.Double(x, y), animator);
  }
  
  public Position(Point2D point, Animator<Point2D> animator) {
    super(point, animator);
    
    translation = new AffineTransform();
  }

  public AffineTransform getOldTranslation() {
    return getTranslation(0);
  }
  
  public AffineTransform getNewTranslation() {
    return getTranslation(1);
  }
  
  public AffineTransform getTranslation(double t) {
    // Each call overwrites and returns the same instance, so an earlier result held by a caller
    // changes too.
    translation.setToTranslation(this.get(t).getX(), this.get(t).getY());
    return translation;
  }
  
  public void drawNode(Graphics2D g, NodePainter painter) {
    AffineTransform oldTransform = g.getTransform();
    g.transform(translation);
    painter.drawOn(g);
    g.setTransform(oldTransform);
  }
  

}
