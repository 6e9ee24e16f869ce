/*
 * Moves in proportion to time, e.g. time 0.5 with (4,2) gives (2,1); all instances are equal and
 * hash by class.
 */
package display;

import java.awt.geom.Point2D;

public class LinearMover implements Mover
{
@Override
public Point2D getDelta(double time, int dx, int dy)
    {
    return new Point2D.Double(time * dx, time * dy);
    }


@Override
public boolean equals(Object obj)
    {
    if (!(obj instanceof LinearMover))
        return false;
    return true;
    }


@Override
public int hashCode()
    {
    return getClass().hashCode();
    }

}
