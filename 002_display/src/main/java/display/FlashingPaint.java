/*
 * Flickers between the committed color and a newly set one as time runs from 0 to 1. After time 1
 * it shows the new color. commitChanges makes the new color current.
 */
package display;

import java.awt.Color;
import java.awt.Paint;

public class FlashingPaint
    implements InterpolatedPaint {

    private static final Color nullColor =
        new Color(0, 0, 0, 0);

    private Color color;
    private Color newColor;

    private void setNewColor(Color newColor) {
        if (newColor == null)
            newColor = nullColor;
        this.newColor = newColor;
    }

    public FlashingPaint(Color startColor) {
        setNewColor(startColor);
        commitChanges();
    }

	/* (non-Javadoc)
	 * @see display.InterpolatedPaint#getPaint(double)
	 */
	public Paint getPaint(double time) {
        // The old color shows up to 0.125, in (0.1875, 0.25], (0.375, 0.4375], (0.625, 0.6875] and
        // (0.9375, 1). The new color fills the gaps and any time of 1 or more.
        if (time <= 0.125)
            return color;
        if (0.125 * 3 / 2 < time && time <= 0.25)
            return color;
        if (0.125 * 3 < time && time <= 0.125 * 3.5)
            return color;
        if (0.125 * 5 < time && time <= 0.125 * 5.5)
            return color;
        if (0.125 * 7.5 < time && time < 1)
            return color;
        return newColor;
	}

    public boolean isChanged() {
        return !newColor.equals(color);
    }

    public void setColor(Color color) {
        setNewColor(color); 
    }

	/* (non-Javadoc)
	 * @see display.InterpolatedPaint#commitChanges()
	 */
	public void commitChanges() {
        color = newColor;
	}
}
