/*
 * Anything that can draw itself onto a Java2D graphics context.
 */
package choice;

import java.awt.Graphics2D;

public interface Painter {
		public void paintOn(Graphics2D g);
}
