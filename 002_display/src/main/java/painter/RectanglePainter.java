/*
 * Paints a rectangle centred on the drawing point when built from a size, or placed as given when
 * built from a Rectangle2D. It reports no boundary curve.
 */
package painter;

import curve.Curve;

import java.awt.geom.Rectangle2D;

public class RectanglePainter extends ShapePainter {    

	public RectanglePainter(double width, double height) {
		this(width, height, 1.0);
	}
	
	public RectanglePainter(double width, double height, double strokeWidth) {
		super(new Rectangle2D.Double(-width/2, -height/2, width, height), strokeWidth);
	}
	
	public RectanglePainter(Rectangle2D rectangle, double strokeWidth) {
		super(rectangle, strokeWidth);
	}

	@Override
	public Curve getBoundary() {
		return null;
	}
}
