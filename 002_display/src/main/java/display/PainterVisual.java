/*
 * Wraps a painter as a positioned, colored visual whose moves and color changes are animated over
 * a time from 0 to 1. position holds the committed grid point and newPosition the pending one.
 * getLocation blends between them through the mover and the grid, and paintOn, getBoundary and
 * getPosition(grid, time) all rely on it. commitChanges makes the pending position and both paints
 * current.
 */
package display;

import curve.Curve;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Point;
import java.awt.geom.Point2D;

import painter.Painter;

public class PainterVisual implements PrimaryVisual
{

private Painter painter;
private Curve boundary;

InterpolatedPaint color;
InterpolatedPaint fillColor;
private Mover mover;
private Point position;
private Point newPosition;
private PositionChange positionChange;
private int z;

private BasicStroke stroke;


/**
 * The mover turns the pending whole-unit move into an offset for this time. For example, a move
 * from (1,1) to (3,1) with a LinearMover at time 0.5 gives delta (1,0), which the grid combines
 * with (1,1) into a display point.
 */
private Point2D getLocation(Grid grid, double time)
    {
    int deltaX = newPosition.x - position.x;
    int deltaY = newPosition.y - position.y;
    Point2D delta = mover.getDelta(time, deltaX, deltaY);
    return grid.getDisplayPoint(position, delta);
    }


protected Painter getPainter()
    {
    return painter;
    }


public PainterVisual(Painter painter, Mover mover)
    {
    this.painter = painter;
    boundary = painter.getBoundary();
    color = new BlendingPaint(Color.black);
    fillColor = new BlendingPaint(Color.white);
    this.mover = mover;
    position = new Point();
    newPosition = new Point();
    positionChange = new PositionChange(this.mover);
    }


// Methods from Visual.

@Override
public PositionChange getPositionChange()
    {
    // The same PositionChange object is updated and returned on each call, so a caller holding an
    // earlier result sees it change.
    positionChange.setDX(newPosition.x - position.x);
    positionChange.setDY(newPosition.y - position.y);
    return positionChange;
    }


@Override
public void commitChanges()
    {
    // Copying the coordinates rather than sharing the Point keeps later setPosition calls pending
    // instead of instantly current.
    position.x = newPosition.x;
    position.y = newPosition.y;
    color.commitChanges();
    fillColor.commitChanges();
    }


@Override
public double getMinX()
    {
    // Bounds use the committed position, not the pending one, plus the painter's extents.
    return position.x + painter.getMinX();
    }


@Override
public double getMinY()
    {
    return position.y + painter.getMinY();
    }


@Override
public double getMaxX()
    {
    return position.x + painter.getMaxX();
    }


@Override
public double getMaxY()
    {
    return position.y + painter.getMaxY();
    }


@Override
public void setPosition(int x, int y)
    {
    newPosition.x = x;
    newPosition.y = y;
    }


@Override
public boolean isSpritable()
    {
    // Any pending color or fill change makes this not spritable; a move alone does not.
    return !color.isChanged() && !fillColor.isChanged();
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


public void setFillColor(Color newColor)
    {
    fillColor.setColor(newColor);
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


@Override
public void setStroke(BasicStroke stroke)
    {
    this.stroke = stroke;
    }


public void setStrokeWidth(double width)
    {
    float lineWidth  = (float)width;
    // Without a stroke, the other settings are BasicStroke's defaults.
    if (stroke == null)
        stroke = new BasicStroke();
    int   endCap     = stroke.getEndCap();
    int   lineJoin   = stroke.getLineJoin();
    float miterLimit = stroke.getMiterLimit();
    float[] dashArray = stroke.getDashArray();
    float   dashPhase = stroke.getDashPhase();
    stroke = new BasicStroke
        (lineWidth, endCap, lineJoin, miterLimit, dashArray, dashPhase);
    }


@Override
public void paintOn(Graphics2D graphics, Grid grid, double time)
    {
    Point2D location = getLocation(grid, time);
    graphics.setPaint(color.getPaint(time));
    Paint tFillColor = fillColor.getPaint(time);
    painter.drawOn
        (graphics, location.getX(), location.getY(), tFillColor);
    }

@Override
public Curve getBoundary(Grid grid, double time)
    {
    // The painter's boundary curve is shared and recentered on each call, so the returned curve
    // holds only until the next call.
    boundary.setCenter(getLocation(grid, time));
    return boundary;
    }


@Override
public Point2D getPosition(Grid grid, double time)
    {
    return getLocation(grid, time);
    }


@Override
public Point getPosition()
    {
    // Returns a copy of the pending target, so callers cannot alter it.
    return new Point(newPosition);
    }


@Override
public String toString()
    {
    return "PainterVisual(" + painter + ")";
    }

}
