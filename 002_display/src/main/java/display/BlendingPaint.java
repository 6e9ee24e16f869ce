/*
 * Blends each sRGB component and alpha from the last committed color toward the newly set one as
 * time runs from 0 to 1. setColor records the target and flags a change. getPaint builds the
 * blend, and commitChanges makes the target the new starting color.
 */
package display;

import java.awt.Color;
import java.awt.Paint;
import java.awt.color.ColorSpace;

public class BlendingPaint implements InterpolatedPaint {

    private static final ColorSpace colorSpace =
        ColorSpace.getInstance(ColorSpace.CS_sRGB);

    private static final Color nullColor =
        new Color(0, 0, 0, 0);

    private float[] previousColorArray;
    private float[] colorArray;
    private float[] timeColorArray;

    private Color color;

    private boolean changed;

    /**
     * A null color becomes fully transparent black. changed is true only if some component differs
     * from the committed color, so setting the committed color again clears it.
     */
    private void setNewColor(Color newColor) {
        if (newColor == null)
            newColor = nullColor;
        color = newColor;
        newColor.getComponents(colorSpace, colorArray);
        for (int i = 0; i < previousColorArray.length; i++)
            if (previousColorArray[i] != colorArray[i]) {
                changed = true;
                return;
            }
        changed = false;
    }

    public BlendingPaint(Color startColor) {
        int size = colorSpace.getNumComponents() + 1;
        previousColorArray = new float[size];
        colorArray = new float[size];
        timeColorArray = new float[size];
        // The first committed color is transparent, so a new paint fades in from nothing until it
        // is committed.
        nullColor.getComponents(colorSpace, previousColorArray);
        setNewColor(startColor);
    }

	/* (non-Javadoc)
	 * @see display.InterpolatedPaint#getPaint(double)
	 */
	public Paint getPaint(double time) {
        if (!changed)
            return color;

        float timef = (float)time;
        for (int i = 0; i < previousColorArray.length; i++) {
            timeColorArray[i] =
                colorArray[i] * timef +
                previousColorArray[i] * (1 - timef);
        }
        // Index 3 holds alpha, after the three sRGB components; at time 0.25 a change from alpha 0
        // to 1 gives alpha 0.25.
        return new Color(colorSpace, timeColorArray, timeColorArray[3]); 
	}

    public boolean isChanged() {
        return changed;
    }

    public void setColor(Color color) {
        setNewColor(color);
    }

	/* (non-Javadoc)
	 * @see display.InterpolatedPaint#commitChanges()
	 */
	public void commitChanges() {
        for (int i = 0; i < previousColorArray.length; i++)
            previousColorArray[i] = colorArray[i];
        changed = false;
	}
}
