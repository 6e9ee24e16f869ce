/*
 * Paint with a pending new color, blended by time until committed.
 */
package display;

import java.awt.Color;
import java.awt.Paint;

public interface InterpolatedPaint
{
Paint getPaint(double time);
boolean isChanged();
void setColor(Color newColor);
void commitChanges();
}
