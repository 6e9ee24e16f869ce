/*
 * Holds a start coordinate and spacing for each axis, with setDelta giving both axes one spacing;
 * drawOn paints nothing with the graphics passed in.
 */
package diagram;

import java.awt.Graphics2D;

public class Grid
{
    private double  startX, deltaX,
                    startY, deltaY;

    public void setStartX(double x0) { startX = x0; }
    public void setDeltaX(double dx) { deltaX = dx; }
    public void setStartY(double y0) { startY = y0; }
    public void setDeltaY(double dy) { deltaY = dy; }
    public void setDelta(double d) { deltaX = d; deltaY = d; }

    public void drawOn(Graphics2D g){}
}
