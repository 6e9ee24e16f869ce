/*
 * Paints an ellipse of the given size centred on the drawing point, with a stroke of 1.0 by
 * default. It builds its boundary curve from the width and height including the stroke.
 */
package painter;

import curve.Curve;
import curve.EllipticalCurve;

import java.awt.geom.Ellipse2D;

public class EllipsePainter extends ShapePainter {

	public EllipsePainter(double width, double height) {
		this(width, height, 1.0);
	}
	
	public EllipsePainter(double width, double height, double strokeWidth) {
		super(new Ellipse2D.Double(-width /2, -height/2, width, height), strokeWidth);
	}

	@Override
	public Curve getBoundary() {
		
		return new EllipticalCurve(getWidth(), getHeight());
	}
}
