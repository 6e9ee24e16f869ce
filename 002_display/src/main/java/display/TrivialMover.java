/*
 * Mover that never moves: every call returns the same zero point, and all instances compare equal
 * with one shared hash.
 */
package display;

import java.awt.geom.Point2D;

public class TrivialMover implements Mover
{
private Point2D zero;

public TrivialMover()
    {
    zero = new Point2D.Double();
    }


@Override
public Point2D getDelta(double time, int dx, int dy)
    {
    return zero;
    }


@Override
public boolean equals(Object obj)
    {
    if (!(obj instanceof TrivialMover))
        return false;
    return true;
    }


@Override
public int hashCode()
    {
    return getClass().hashCode();
    }

}
