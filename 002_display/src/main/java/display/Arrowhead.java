package display;

import curve.Curve;

import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;

import style.ArrowheadStyle;

/**
 * Represents an arrowhead at the end of an arc to
 * indicate  edge direction in a directed graph.
 * It's really just a small triangle
 * 
 *
 */
public class Arrowhead {
	
	// ---------- CONSTANTS --------------------------
	
	private static final double LENGTH = 8.0;
	// In degrees, as paint reads the style's angle.
	private static final double ANGLE =
		45.0;
			
	private static final ArrowheadStyle DEFAULT_STYLE =
		new ArrowheadStyle(
			LENGTH, ANGLE, ArrowheadStyle.Type.SOLID);
				
	// ---------- OBJECT VARIABLES -------------------

	/**
	 * The style of the arrowhead
	 */
	private ArrowheadStyle style;
	
	private AffineTransform rotation;
	private AffineTransform halfRotation;
	private AffineTransform negativeHalfRotation;
	
	/**
	 * For drawing paths
	 */
	private GeneralPath path;
	
	// ---------- HELPER METHODS ---------------------
	
    /**
     * Calculates the curve parameter of the base of the arrow
     * 
     * @param c     the curve defining the arc
     * @param t     the curve parameter defining the arrowhead's "tip"
     * @return      the curve parameter with which to calculate the
     *              arrow's "base"
     */
    private double getT1(Curve c, double t) {
        // The base lies about style length units back from the tip, found by dividing by the
        // curve's speed at t. For example, length 8 with (dx, dy) = (3, 4) gives dr 5 and a base
        // at t - 1.6.
        double dx = c.getDX(t);
        double dy = c.getDY(t);

        double dr = Math.sqrt(dx*dx + dy*dy);
        return t - style.getLength()/dr;
    }

	
	// ---------- CONSTRUCTOR ------------------------

	/**
	 * Constructs an arrowhead with the default style.
	 * 
	 */
	public Arrowhead() {
		rotation = new AffineTransform();
		halfRotation = new AffineTransform();
		negativeHalfRotation = new AffineTransform();
		style = DEFAULT_STYLE;
	
		path = new GeneralPath();	
	}
	
	/**
	 * this() must run first, because it allocates the transforms and the path. The default style
	 * is then replaced.
	 */
	public Arrowhead(ArrowheadStyle s) {
		this();
		style = s;
	}
	

	// ---------- METHODS ----------------------------
	
	/**
	 * Paints the Arrow on the Graphics2D object
	 * 
	 * @param g		the Graphics2D context on which to paint the arrow
	 * @param c		the <code>Curve</code> along which to paint the arrow
	 * @param t		the curve parameter at which to paint the arrow
	 */
	public void paint(Graphics2D g, Curve c, double t) {
		// No arrowhead
		if (style.getType() == ArrowheadStyle.Type.NONE)
			return;
		
		double t1 = this.getT1(c,t);
		
		double tipX = c.getX(t);
		double tipY = c.getY(t);
		// style angle is in degrees, rotations use radians
		double angle = Math.PI*style.getAngle()/180;
		
		// All three rotations pivot on the tip, so the tip stays fixed.
		rotation.setToRotation(angle, tipX, tipY);
		halfRotation.setToRotation(angle/2, tipX, tipY);
		negativeHalfRotation.setToRotation(-angle/2, tipX, tipY);
		
		path.reset();
		// The path starts as the base-to-tip segment of the curve. It is rotated, the segment is
		// appended reversed, and the whole path is rotated back. For SOLID the two sides end up at
		// +angle/2 and -angle/2 around the curve. For SOLID_LEFT one side stays on the curve and
		// the other is at +angle/2.
		path.append(c.getShape(t1, t), false);

		// redraw half Curve reversed on other side to form arrowhead
		
		ArrowheadStyle.Type type = style.getType();
 
		if (type == ArrowheadStyle.Type.SOLID_LEFT)
			path.transform(negativeHalfRotation);
		else
			path.transform(rotation);
		path.append(c.getShape(t, t1), true);
							
		// Closing joins the two base ends, which is needed only for the filled types.
		if (type == ArrowheadStyle.Type.SOLID || type == ArrowheadStyle.Type.SOLID_LEFT)
			path.closePath();
		
		if (type == ArrowheadStyle.Type.SOLID_LEFT)
			path.transform(halfRotation);
		else
			path.transform(negativeHalfRotation);
			
		if (type == ArrowheadStyle.Type.SOLID || type == ArrowheadStyle.Type.SOLID_LEFT)
			g.fill(path);
		// OPEN draws only the two sides. Any type other than SOLID, SOLID_LEFT or OPEN draws
		// nothing.
		if (type == ArrowheadStyle.Type.OPEN)
			g.draw(path);
		
	}


	
}
