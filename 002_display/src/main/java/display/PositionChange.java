package display;

public class PositionChange
{
private int dx = 0;
private int dy = 0;
private Mover mover;
/**
 * The mover's hash code is taken once, at construction.
 */
private int  moverCode;

public PositionChange()
    {
    this(null);
    }


public PositionChange(Mover mover)
    {
    // A null mover becomes a TrivialMover, so mover is never null.
    if (mover == null)
        mover = new TrivialMover();
    this.mover = mover;
    moverCode = mover.hashCode();
    }


@Override
public boolean equals(Object obj)
    {
    if (!(obj instanceof PositionChange))
        return false;
    PositionChange other = (PositionChange)obj;
    if (other.dx != dx || other.dy != dy)
        return false;
    // With no movement the mover makes no difference, so zero changes compare equal whatever their
    // movers.
    if (dx == 0 && dy == 0)
        return true;
    return other.mover.equals(mover);
    }


@Override
public int hashCode()
    {
    // Zero changes are equal whatever their movers, so their hash leaves the mover out.
    if (dx == 0 && dy == 0)
        return 0;
    return dx * 233 ^ dy * 377 ^ moverCode;
    }


public int getDX()
    {
    return dx;
    }


public void setDX(int dx)
    {
    this.dx = dx;
    }


public int getDY()
    {
    return dy;
    }


public void setDY(int dy)
    {
    this.dy = dy;
    }


public Mover getMover()
    {
    return mover;
    }

}
