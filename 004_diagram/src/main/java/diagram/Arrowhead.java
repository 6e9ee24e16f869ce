package diagram;

import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;

/**
 * Encapsulates an arrowhead at the destination end of a connection.
 */
public class Arrowhead {

	/**
	 * The size of the arrowhead when it points straight.
	 */
	static private final double LENGTH = 8.0;

	/**
	 * The angle of the arrowhead.
	 */
	static private final double ANGLE = Math.PI/4;

	/**
	 * The default style for arrowheads.
	 */
	static private ArrowheadStyle DEFAULT_STYLE =
		new ArrowheadStyle(LENGTH, ANGLE, ArrowheadStyle.Type.SOLID);

	/**
	 * This arrowhead's style.
	 */
	private ArrowheadStyle style = DEFAULT_STYLE;

	/**
	 * The coordinate transform used to construct the arrowhead.
	 */
	private AffineTransform rotation = new AffineTransform();

	/**
	 * The coordinate transform used to restore coordinates after
	 * creating the arrowhead.
	 */
	private AffineTransform halfRotation = new AffineTransform();

	/**
	 * The inverse of halfRotation.
	 */
	private AffineTransform negativeHalfRotation = new AffineTransform();

	/**
	 * The accumulated shape representing the arrowhead.
	 */
	private GeneralPath path = new GeneralPath();

	/**
	 * Get the backside parameter of the arrowhead.
	 * @param c The curve to work along.
	 * @param t The parameter  of the tip of the arrowhead
	 * @return The backside parameter.
	 */
	private double getT1(Curve c, double t) {
		double dx = c.getDX(t);
		double dy = c.getDY(t);
		// Note that dr < 1 iff the speed of c at t is less than 1.
		double dr = Math.sqrt(dx*dx + dy*dy);
		// This steps back by the arrowhead length divided by the curve's speed, so the base lies
		// about that length back along the curve. For example, a length of 8 at speed 40 gives t1
		// = t - 0.2.
		return t - style.getLength()/dr;
	}

	/**
	 * Create a new arrowhead with the default style.
	 */
	public Arrowhead() {
	}

	/**
	 * Create a new arrowhead with a specific style.
	 * @param arrowheadStyle The style of the new arrowhead.
	 */
	public Arrowhead(ArrowheadStyle arrowheadStyle) {
		this();
		style = arrowheadStyle;
	}

	/**
	 * Draw this arrowhead.
	 * @param g The graphics context to use
	 * @param c The curve to work along.
	 * @param t The parameter  of the tip of the arrowhead
	 */
	public void paint(Graphics2D g, Curve c, double t) {
		if(style.getType() == ArrowheadStyle.Type.NONE)
			return;
		double t1 = getT1(c, t);
		double tipX = c.getX(t);
		double tipY = c.getY(t);
		double angle = style.getAngle();
		// All three rotations are about the tip, so the tip stays fixed while the sides swing.
		rotation.setToRotation(angle, tipX, tipY);
		halfRotation.setToRotation(angle/2, tipX, tipY);
		negativeHalfRotation.setToRotation(-angle/2, tipX, tipY);
		// The path and the transforms are instance fields that are reused on every call instead of
		// being allocated.
		path.reset();
		path.append(c.getShape(t1, t), false);
		ArrowheadStyle.Type type = style.getType();
		// Note: We do things in reverse order here so that we
		// don't have to create new AffineTransforms.
		if(type == ArrowheadStyle.Type.SOLID_LEFT) {
			path.transform(negativeHalfRotation);
		} else {
			// For SOLID and OPEN, the first side is turned by the full angle and everything is
			// then turned back by half. This leaves the sides at +/- angle/2, which is +/- PI/8 by
			// default. For SOLID_LEFT, the first side ends up along the curve and the second ends
			// up at +angle/2.
			path.transform(rotation);
		}
		path.append(c.getShape(t, t1), true);
		if(type == ArrowheadStyle.Type.SOLID
		|| type == ArrowheadStyle.Type.SOLID_LEFT) {
			path.closePath();
		}
		if(type == ArrowheadStyle.Type.SOLID_LEFT) {
			path.transform(halfRotation);
		} else {
			path.transform(negativeHalfRotation);
		}
		if(type == ArrowheadStyle.Type.SOLID
		|| type == ArrowheadStyle.Type.SOLID_LEFT) {
			g.fill(path);
		}
		// OPEN is drawn with the current stroke and is never closed.
		if(type == ArrowheadStyle.Type.OPEN) {
			g.draw(path);
		}
	}
}
