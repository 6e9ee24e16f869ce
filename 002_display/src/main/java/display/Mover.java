/*
 * Turns an animation time and whole-unit move into an offset.
 */
package display;

import java.awt.geom.Point2D;

public interface Mover
{
Point2D getDelta(double time, int dx, int dy);
}
