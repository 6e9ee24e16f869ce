/*
 * Something paintable with bounds, an interpolated color, a z order, pending changes committed on
 * demand, and a sprite check.
 */
package display;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Paint;

public interface Visual
{
double getMinX();
double getMinY();
double getMaxX();
double getMaxY();

Paint getColor();
void  setColor(Color newColor);

int  getZ();
void setZ(int newZ);

void commitChanges();
void paintOn(Graphics2D graphics, Grid grid, double time);

PositionChange getPositionChange();
boolean isSpritable();
}
