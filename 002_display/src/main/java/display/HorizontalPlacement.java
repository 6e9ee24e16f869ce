package display;

public enum HorizontalPlacement
{
LEFT, CENTER, RIGHT;

public double getOffsetX(double w)
    {
    // Return an offset left, right, or 0 dependent on this HorizontalPlacement.
    return getOffsetX(w, 0);
    }


public double getOffsetX(double w, double padding)
    {
    // Return an offset left, right, or 0, offset by padding if direction is
    // nonzero.
    return (1 - ordinal()) * (w / 2 + padding);
    }
}
