package display;

import curve.Curve;
import curve.IntersectionFinder;
import curve.LinearCurve;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.geom.Point2D;

import painter.TextPainter;

/**
 * A line segment (not necessarily
 * straight) between two <code>PrimaryVisual</code>s
 *
 */
public class ArcVisual implements Visual {

	/**
	 * One of the endpoints
	 */
	private PrimaryVisual v1;
	
	/**
	 * The other endpoint
	 */
	private PrimaryVisual v2;
	
	/**
	 * The straight line curve between the vertices
	 */
	private LinearCurve curve;
	
	IntersectionFinder intersectionFinder;
	
	BlendingPaint color;
	
	int z;
		
	/**
	 * The stroke painting the arc
	 */
    private BasicStroke stroke;
    
    /**
     * Painter for label
     */
	private TextPainter labelPainter;
	
	/**
	 * When true, paintOn swaps t1 and t2, so the arc changes color from v2's side toward v1. setTo
	 * sets it.
	 */
	private boolean reverse;
	
	// ---------- HELPER METHODS ----------
	
	private double getIntersectionParameter(Curve c, double t, double ang) {
		// Searches along this arc's straight curve from parameter t, in direction ang, for where
		// it meets the vertex boundary c. If there is no hit, t itself is used, so the arc runs to
		// the vertex center.
		boolean found =
			intersectionFinder.findIntersection(curve, t, c, ang);

		if (found)
			return intersectionFinder.getParameter1();
		return t;
	}
	
	// ---------- CONSTRUCTORS ----------------
	
	/**
	 * Constructs the arc.
	 * 
	 * @param v1		one <code>PrimaryVisual</code> in this pair
	 * @param v2		the other <code>PrimaryVisual</code> in this pair
	 * @param labelFontSize	the font size of the label
	 */
	public ArcVisual(PrimaryVisual v1, PrimaryVisual v2, float labelFontSize) {
		this.v1 = v1;
		this.v2 = v2;
		
		// The label starts as a single space. setLabel replaces it.
		labelPainter = new TextPainter(" ", labelFontSize );
		
		intersectionFinder = IntersectionFinder.createIntersectionFinder();
		color = new BlendingPaint(Color.BLACK);
		
		curve = new LinearCurve();
		
		stroke = new BasicStroke();
		
		reverse = false;
	}
	
	/**
	 * Constructs the arc with default font size.
	 * 
	 * @param v1		one <code>PrimaryVisual</code> in this pair
	 * @param v2		the other <code>PrimaryVisual</code> in this pair
	 */
	public ArcVisual(PrimaryVisual v1, PrimaryVisual v2) {
		this(v1, v2, 12f);
	}
	
	/**
	 * Makes v the end the color change travels toward. A vertex that is neither endpoint is
	 * rejected. Choosing v1 swaps the parameters in paintOn.
	 */
	public void setTo(PrimaryVisual v) {
		if (v != v1 && v != v2)
			throw new IllegalArgumentException(
				"Setting to vertex incorrectly");
		reverse = (v1 == v);
	}
	
	// ---------- IMPLEMENTATION OF Visual ----------------

	/* (non-Javadoc)
	 * @see display.Visual#getMinX()
	 */
	public double getMinX() {
		throw new UnsupportedOperationException(
			"Not yet implemented");
	}

	/* (non-Javadoc)
	 * @see display.Visual#getMinY()
	 */
	public double getMinY() {
		throw new UnsupportedOperationException(
			"Not yet implemented");
	}

	/* (non-Javadoc)
	 * @see display.Visual#getMaxX()
	 */
	public double getMaxX() {
		throw new UnsupportedOperationException(
			"Not yet implemented");
	}

	/* (non-Javadoc)
	 * @see display.Visual#getMaxY()
	 */
	public double getMaxY() {
		throw new UnsupportedOperationException(
			"Not yet implemented");
	}

	/**
	 * Returns the committed color (time 0), not a color still waiting for commitChanges.
	 */
	public Paint getColor() {
		return color.getPaint(0.0);
	}

	public void setColor(Color newColor) {
		color.setColor(newColor);		
	}
	
	public int getZ() {
		return z;
	}
	
	public void setZ(int newZ) {
		z = newZ;
	}

	/**
	 * Gets the stroke drawing the arc
	 * @return the <code>BasicStroke</code> drawing the arc
	 */
    public BasicStroke getStroke() {
        return stroke;
    }

    public void setStroke(BasicStroke stroke) {
        this.stroke = stroke;
    }
    
    /**
     * BasicStroke cannot be changed in place, so a new stroke is built. It keeps the cap, join,
     * miter limit and dash settings, and only the width changes.
     */
    public void setStrokeWidth(double width) {
    	float lineWidth = (float)width;
    	int endCap = stroke.getEndCap();
    	int lineJoin = stroke.getLineJoin();
    	float miterLimit = stroke.getMiterLimit();
    	float[] dashArray = stroke.getDashArray();
    	float dashPhase = stroke.getDashPhase();
    	stroke = new BasicStroke(lineWidth, endCap, lineJoin, miterLimit, dashArray, dashPhase);   	
    }
    
    public void setLabel(String text) {
    	labelPainter.setText(text);
    }
    
    public void commitChanges() {
    	color.commitChanges();
    }

	public void paintOn(Graphics2D graphics, Grid grid, double time) {
		Point2D p1 = v1.getPosition(grid, time);
		Point2D p2 = v2.getPosition(grid, time);
		curve.setEndpoints(p1, p2);
		double angle = curve.getAngle();
		double length = curve.getLength();
		
		Curve boundary1 = v1.getBoundary(grid, time);
		Curve boundary2 = v2.getBoundary(grid, time);
		
		// The parameter runs from 0 at v1's center to length at v2's center. Each end is pulled
		// back to the vertex's boundary, so the arc does not run under the vertex shape.
		double t1	= getIntersectionParameter(
						boundary1, 0.0, angle);
		double t2	= getIntersectionParameter(
						boundary2, length, Math.PI + angle);
		
		if (reverse) {
			// switch directions mid-stream
			double temp = t1;
			t1 = t2; t2 = temp;
		}
		
		// only print (intermediate) sprite up to here				
		double tt = t2*time + t1*(1-time);

		// tt moves from t1 at time 0 to t2 at time 1. For example, t1 = 2, t2 = 12 and time = 0.25
		// give tt = 4.5. The new color covers [t1, tt] and the old color covers [tt, t2].
		graphics.setStroke(stroke);
		graphics.setPaint(color.getPaint(1.0));
		graphics.draw(curve.getShape(t1,tt));
		graphics.setPaint(color.getPaint(0.0));
		graphics.draw(curve.getShape(tt,t2));

		// and label if necessary
		if (labelPainter != null) {
			// The label is anchored at the middle of the visible part of the arc, not at the
			// middle between the vertex centers.
			double midT = (t1 + t2)/2;
			double midDX = curve.getDX(midT);
			double midDY = curve.getDY(midT);
			
			TextPlacement placement =
				TextPlacement.getLeftPlacement(midDX, midDY);
			double labelX = curve.getX(midT);
			double labelY = curve.getY(midT);
			labelX += placement.getOffsetX(labelPainter.getWidth());			
			labelY += placement.getOffsetY(labelPainter.getHeight());
			
			// need some more room for line width
			double dLength = stroke.getLineWidth()/Math.hypot(midDX, midDY);
			// This moves the label off the line, at a right angle to the tangent, by one line
			// width. For example, a tangent of (3, 4) with width 2 gives dLength 0.4 and a shift
			// of (1.6, -1.2).
			labelX += dLength*midDY;
			labelY -= dLength*midDX;
			
			// TODO Allow for different color with animation
			graphics.setPaint(color.getPaint(time));
			labelPainter.drawOn(graphics, labelX, labelY);
		}
	}

	/**
	 * The arc can be moved as a whole only when both endpoints report equal position changes.
	 * Otherwise the result is null, and isSpritable returns false.
	 */
	public PositionChange getPositionChange() {
 		PositionChange pc1 = v1.getPositionChange();
		PositionChange pc2 = v2.getPositionChange();
		if ((pc1 != null) && (pc2 != null)) {
			if (pc1.equals(pc2))
				return pc1;
			return null;
		}
		
		return null;
	}
	
	public boolean isSpritable() {
		return (getPositionChange() != null);
	}
	
}
