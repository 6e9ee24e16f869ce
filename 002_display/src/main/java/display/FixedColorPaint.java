/*
 * Wraps one color that never animates: getPaint ignores time, isChanged is always false, and
 * commitChanges does nothing.
 */
package display;

import java.awt.Color;
import java.awt.Paint;

/**
 * Wraps a simple Color as an InterpolatedPaint
 *
 */
public class FixedColorPaint
    implements InterpolatedPaint {
    
    Color color;
    
    public FixedColorPaint(Color color) {
        this.color = color;
    }
    
	/* (non-Javadoc)
	 * @see display.InterpolatedPaint#getPaint(double)
	 */
	public Paint getPaint(double time) {
        return color;
	}

    public boolean isChanged() {
        return false;
    }

    /**
     * Any attempt to change the color throws UnsupportedOperationException.
     */
    public void setColor(Color newColor) {
        throw new UnsupportedOperationException(
            "Color is fixed");
    }
    
	/* (non-Javadoc)
	 * @see display.InterpolatedPaint#commitChanges()
	 */
	public void commitChanges() {}
}
