/*
 * Animates a color change as venetian stripes: a one-row texture tile, width pixels wide, shows
 * the new color in its first offset columns and the old color in the rest. Repeated across the
 * shape, these tiles widen the new-color bands as time goes from 0 to 1. All width + 1 tiles are
 * built when a change is set, and getPaint picks one by time. commitChanges makes the new color
 * current and falls back to a plain color.
 */
package display;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.TexturePaint;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

public class VenetianPaint implements InterpolatedPaint
{
private static final Color nullColor = new Color(0, 0, 0, 0);

private int width;
private Color color;
private Color newColor;
private boolean changed;

private TexturePaint[] paints;


private BufferedImage createImage(int offset)
    {
    BufferedImage image =
        new BufferedImage(width, 1, BufferedImage.TYPE_4BYTE_ABGR);
    Graphics2D imageGraphics = image.createGraphics();
    Rectangle2D fillRectangle = new Rectangle2D.Double(0, 0, offset, 1);
    imageGraphics.setColor(newColor);
    imageGraphics.fill(fillRectangle);
    fillRectangle.setFrame(offset, 0, width - offset, 1);
    imageGraphics.setColor(color);
    imageGraphics.fill(fillRectangle);
    imageGraphics.dispose();
    return image;
    }


private TexturePaint createPaint(int index)
    {
    Rectangle2D anchorRectangle = new Rectangle2D.Double(0, 0, width, 1);
    BufferedImage image = createImage(index);
    return new TexturePaint(image, anchorRectangle);
    }


private void setNewColor(Color newColor)
    {
    // A null color becomes fully transparent, and setting the committed color again cancels a
    // pending change.
    if (newColor == null)
        newColor = nullColor;
    this.newColor = newColor;
    changed = !newColor.equals(color);
    if (changed)
        {
        for (int index = 0; index <= width; ++index)
            paints[index] = createPaint(index);
        }
    }


public VenetianPaint(Color startColor, int width)
    {
    this.width = width;
    paints = new TexturePaint[width + 1];
    color = nullColor;
    setNewColor(startColor);
    }


// Methods inherited from InterpolatedPaint.

@Override
public Paint getPaint(double time)
    {
    if (!changed)
        return color;

    int index;
    if (time < 0)
        index = 0;
    else if (time > 1)
        index = paints.length - 1;
    else
        index = (int)(Math.round(time * (paints.length - 1)));
    return paints[index];
    }


@Override
public boolean isChanged()
    {
    return changed;
    }


@Override
public void setColor(Color newColor)
    {
    setNewColor(newColor);
    }


@Override
public void commitChanges()
    {
    color = newColor;
    changed = false;
    }
}
