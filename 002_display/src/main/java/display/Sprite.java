/*
 * Groups primary visuals so they can be drawn as one cached image. drawImage paints each visual at
 * time 0 into the image from createImage, and drawOn draws that image with a translation taken for
 * the context's time. createImage keeps reusing the image it allocated until refreshImage drops
 * it, so refreshImage must be called for the image to be rebuilt after the visuals change.
 */
package display;

import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

public abstract class Sprite
{
private Grid grid;
private PaintContext context;
private List<PrimaryVisual> visuals = new ArrayList<>();
private BufferedImage image;
private AffineTransform transform = new AffineTransform();

private int x0;
private int y0;

private int width;
private int height;


private void computeBounds()
    {
    for (PrimaryVisual visual : visuals)
        {
        }
    }


private BufferedImage createImage()
    {
    computeBounds();
    if (image == null)
        image = grid.getBufferedImage(width, height);
    return image;
    }


private void drawImage()
    {
    Graphics2D graphics = createImage().createGraphics();
    for (PrimaryVisual visual : visuals)
        {
        // Time 0 paints each visual where it stands before any pending move; later motion comes
        // from the translation in drawOn.
        visual.paintOn(graphics, grid, 0);
        }
    graphics.dispose();
    }


private Point2D getPosition(double time)
    {
    return null;
    }


public Sprite(Grid grid)
    {
    }


public void addVisual(PrimaryVisual visual)
    {
    visuals.add(visual);
    }


public void clear()
    {
    visuals.clear();
    }


public void refreshImage()
    {
    image = null;
    }


public void drawOn(PaintContext context, Graphics2D graphics)
    {
    Point2D position = getPosition(context.getTime());
    transform.setToTranslation(position.getX(), position.getY());
    graphics.drawRenderedImage(createImage(), transform);
    }


}
