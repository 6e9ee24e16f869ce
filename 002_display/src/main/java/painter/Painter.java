package painter;

import curve.Curve;

import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Shape;

/**
 * Draws a shape or text at a point, and reports its extents relative to that point.
 */
public interface Painter {

    public double getWidth();

    public double getHeight();

    public double getMinX();

    public double getMinY();

    public double getMaxX();

    public double getMaxY();

    public Shape getShape();

    /**
     * The curve around what is drawn, or null where the painter has none.
     */
    public Curve getBoundary();

    public void drawOn(Graphics2D g, double x, double y);

    /**
     * Draws with g's paint, filling first with fill where it is not null.
     */
    public void drawOn(Graphics2D g, double x, double y, Paint fill);

}
