/*
 * Draws half of a straight arc: a line from the edge of a primary visual toward a grid position,
 * stopping halfway. On each paint, both endpoints are taken for the given time and the linear
 * curve is reset to them. The intersection finder then locates where the curve crosses the
 * from-visual's boundary, so the line starts there. The target moves with a LinearMover and, like
 * the color, holds pending changes until commitChanges. The arc counts as spritable only when both
 * endpoints share one position change.
 */
package display;

import curve.Curve;
import curve.IntersectionFinder;
import curve.LinearCurve;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.geom.Point2D;

public class HalfArcVisual implements Visual {

private PrimaryVisual fromVisual;
private GridPosition  toLocation;
private LinearCurve   curve;

IntersectionFinder intersectionFinder;

// Paints must be interpolated, so this HalfArcVisual uses its own
// BlendingPaint.
BlendingPaint color;

int z;

private BasicStroke stroke;


/**
 * Searches along this arc from parameter t, at angle ang, for where it crosses otherCurve. When
 * nothing is found it returns t unchanged, so with t = 0 paintOn starts the line at fromPoint
 * itself.
 */
private double getIntersectionParameter
    (Curve otherCurve, double t, double ang)
{
    boolean found = intersectionFinder.findIntersection
        (curve, t, otherCurve, ang);
    if (found)
        return intersectionFinder.getParameter1();
    else
        return t;
}


public HalfArcVisual(PrimaryVisual fromVisual)
    {
    this.fromVisual = fromVisual;
    toLocation = new GridPosition(new LinearMover());
    intersectionFinder = IntersectionFinder.createIntersectionFinder();
    color = new BlendingPaint(Color.BLACK);
    curve = new LinearCurve();
    stroke = new BasicStroke();
    }


public void setTo(int x, int y)
    {
    toLocation.setPosition(x, y);
    }


// Methods from Visual.

@Override
public double getMinX()
    {
    throw new UnsupportedOperationException("Not yet implemented");
    }


@Override
public double getMinY()
    {
    throw new UnsupportedOperationException("Not yet implemented");
    }


@Override
public double getMaxX()
    {
    throw new UnsupportedOperationException("Not yet implemented");
    }


@Override
public double getMaxY()
    {
    throw new UnsupportedOperationException("Not yet implemented");
    }


@Override
public Paint getColor()
    {
    return color.getPaint(0);
    }


@Override
public void setColor(Color newColor)
    {
    color.setColor(newColor);
    }


@Override
public int getZ()
    {
    return z;
    }


@Override
public void setZ(int newZ)
    {
    z = newZ;
    }


public BasicStroke getStroke()
    {
    return stroke;
    }


public void setStroke(BasicStroke stroke)
    {
    this.stroke = stroke;
    }


/**
 * Rebuilds the stroke with only the width changed, keeping cap, join, miter limit and dashes;
 * stroke must be non-null here, which the constructor ensures unless setStroke was given null.
 */
public void setStrokeWidth(double width)
    {
    float lineWidth  = (float)width;
    int   endCap     = stroke.getEndCap();
    int   lineJoin   = stroke.getLineJoin();
    float miterLimit = stroke.getMiterLimit();
    float[] dashArray = stroke.getDashArray();
    float   dashPhase = stroke.getDashPhase();
    stroke = new BasicStroke
        (lineWidth, endCap, lineJoin, miterLimit, dashArray, dashPhase);
    }


@Override
public void commitChanges()
    {
    color.commitChanges();
    toLocation.commitChanges();
    }


@Override
public void paintOn(Graphics2D graphics, Grid grid, double time)
    {
    // Note the angle to this visual from another visual.
    Point2D fromPoint = fromVisual.getPosition(grid, time);
    Point2D toPoint   = toLocation.getPosition(grid, time);
    // The curve object is reused on every paint, so its endpoints must be set before its angle and
    // length are read.
    curve.setEndpoints(fromPoint, toPoint);
    double angle = curve.getAngle();
    double length = curve.getLength();
    Curve boundary = fromVisual.getBoundary(grid, time);
    double t = getIntersectionParameter(boundary, 0, angle);
    graphics.setStroke(stroke);
    graphics.setPaint(color.getPaint(time));

    // Draw from the boundary of the from visual up to the midpoint.
    graphics.draw(curve.getShape(t, length / 2));
    }


@Override
public PositionChange getPositionChange()
{
    PositionChange fromChange = fromVisual.getPositionChange();
    PositionChange toChange   = toLocation.getPositionChange();
    // A missing change at either end leaves the arc with no single change to report.
    if (fromChange == null || toChange == null)
        return null;

    // Equal means the same dx and dy with equal movers, or both zero. For example, both ends
    // moving (2,0) with linear movers give that change, while a fixed target against a moving
    // source gives null.
    if (fromChange.equals(toChange))
        return fromChange;

    // The endpoints move differently, so there is no single position change.
    return null;
}


@Override
public boolean isSpritable()
    {
    // Linear interpolation means that straight curves keep their shape as
    // they move, so if both endpoints move alike, no re-rendering will be
    // needed.
    return getPositionChange() != null;
    }

}
