/*
 * Visual that can be placed on the grid and can report its boundary curve and position for a given
 * time.
 */
package display;

import curve.Curve;

import java.awt.BasicStroke;
import java.awt.Point;
import java.awt.geom.Point2D;

public interface PrimaryVisual extends Visual
{
void setStroke(BasicStroke stroke);
void setPosition(int x, int y);
Curve getBoundary(Grid grid, double time);
Point2D getPosition(Grid grid, double time);
Point getPosition();
}
