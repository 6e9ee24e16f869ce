package display;

public enum VerticalPlacement
{
TOP, MIDDLE, BOTTOM;

public double getOffsetY(double h)
    {
    return getOffsetY(h, 0);
    }


public double getOffsetY(double h, double padding)
    {
    // Return an offset above, below, or 0, offset by padding if nonzero.
    return (1 - ordinal()) * (h / 2 + padding);
    }
}
