package painter;

import java.awt.Graphics2D;

/**
 * Draws a node at the origin of the graphics context; the caller sets the translation.
 */
public interface NodePainter {

    public void drawOn(Graphics2D g);

}
