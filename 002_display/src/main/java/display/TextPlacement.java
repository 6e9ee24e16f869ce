package display;

import java.awt.geom.Point2D;

/**
 * Nine label positions, each pairing a horizontal and a vertical placement.
 */
public enum TextPlacement
{
LEFT_TOP   (HorizontalPlacement.LEFT,   VerticalPlacement.TOP),
LEFT_MIDDLE(HorizontalPlacement.LEFT,   VerticalPlacement.MIDDLE),
LEFT_BOTTOM(HorizontalPlacement.LEFT,   VerticalPlacement.BOTTOM),

CENTER_TOP   (HorizontalPlacement.CENTER, VerticalPlacement.TOP),
CENTER_MIDDLE(HorizontalPlacement.CENTER, VerticalPlacement.MIDDLE),
CENTER_BOTTOM(HorizontalPlacement.CENTER, VerticalPlacement.BOTTOM),

RIGHT_TOP   (HorizontalPlacement.RIGHT, VerticalPlacement.TOP),
RIGHT_MIDDLE(HorizontalPlacement.RIGHT, VerticalPlacement.MIDDLE),
RIGHT_BOTTOM(HorizontalPlacement.RIGHT, VerticalPlacement.BOTTOM);

/**
 * Indexed by horizontal then vertical ordinal, so the order of each placement enum must match
 * these rows and columns.
 */
private static TextPlacement[][] placements =
    { { LEFT_TOP,    LEFT_MIDDLE,    LEFT_BOTTOM   },
      { CENTER_TOP,  CENTER_MIDDLE,  CENTER_BOTTOM },
      { RIGHT_TOP,   RIGHT_MIDDLE,   RIGHT_BOTTOM  } };

private HorizontalPlacement horizontalPlacement;
private VerticalPlacement   verticalPlacement;


TextPlacement
    (HorizontalPlacement horizontalPlacement,
     VerticalPlacement   verticalPlacement)
    {
    this.horizontalPlacement = horizontalPlacement;
    this.verticalPlacement   = verticalPlacement;
    }


public static TextPlacement getLeftPlacement(double dx, double dy)
    {
    // Return a good TextPlacement on the left of an entity dx to the right
    // and dy below a neutral point.

    // Compute a "distance" by combining dx and dy.
    double dr = Math.hypot(dx, dy) / 100;

    int horizontalOrdinal;
    // The axes are swapped: dy picks the horizontal placement and dx the vertical one, so the
    // label turns with the direction.
    if (dy > dr)
        horizontalOrdinal = HorizontalPlacement.LEFT.ordinal();
    else if (dy < -dr)
        horizontalOrdinal = HorizontalPlacement.RIGHT.ordinal();
    else
        horizontalOrdinal = HorizontalPlacement.CENTER.ordinal();

    int verticalOrdinal;
    if (dx < -dr)
        verticalOrdinal = VerticalPlacement.TOP.ordinal();
    else if (dx > dr)
        verticalOrdinal = VerticalPlacement.BOTTOM.ordinal();
    else
        verticalOrdinal = VerticalPlacement.MIDDLE.ordinal();

    // With dx and dy both 0, dr is 0 and every test fails, giving CENTER_MIDDLE.
    return placements[horizontalOrdinal][verticalOrdinal];
    }


public static TextPlacement getRightPlacement(double dx, double dy)
    {
    // Return a good TextPlacement on the right of an entity dx to the right
    // and dy below a neutral point.

    // Compute a "distance" by combining dx and dy.
    double dr = Math.hypot(dx, dy) / 100;

    int horizontalOrdinal;
    // This mirrors getLeftPlacement, with every choice reversed.
    if (dy > dr)
        horizontalOrdinal = HorizontalPlacement.RIGHT.ordinal();
    else if (dy < -dr)
        horizontalOrdinal = HorizontalPlacement.LEFT.ordinal();
    else
        horizontalOrdinal = HorizontalPlacement.CENTER.ordinal();

    int verticalOrdinal;
    if (dx < -dr)
        verticalOrdinal = VerticalPlacement.BOTTOM.ordinal();
    else if (dx > dr)
        verticalOrdinal = VerticalPlacement.TOP.ordinal();
    else
        verticalOrdinal = VerticalPlacement.MIDDLE.ordinal();

    return placements[horizontalOrdinal][verticalOrdinal];
    }


public double getOffsetX(double w)
    {
    // Return an offset left, right, or 0, dependent on this TextPlacement.
    return getOffsetX(w, 0);
    }


public double getOffsetX(double w, double padding)
    {
    // Return an offset left, right, or 0, offset by padding if direction is
    // nonzero.
    return horizontalPlacement.getOffsetX(w, padding);
    }


public double getOffsetY(double h)
    {
    // Return an offset above, below, or 0, dependent on this TextPlacement.
    return getOffsetY(h, 0);
    }


public double getOffsetY(double h, double padding)
    {
    // Return an offset above, below, or 0, offset by padding if direction is
    // nonzero.
    return verticalPlacement.getOffsetY(h, padding);
    }


public Point2D getOffset(double w, double h)
    {
    // Return an offset for this TextPlacement for a text with dimensions w x
    // h.
    double horizontalOffset = getOffsetX(w);
    // No padding is applied on this path.
    double verticalOffset   = getOffsetY(h);
    return new Point2D.Double(horizontalOffset, verticalOffset);
    }

}
