package display;

import java.awt.geom.Point2D;

/**
 * Produces elliptical path
 * 
 */
public class EllipticalMover
	implements Mover {
	
// ---------- OBJECT VARIABLES -------------------------
		
		private double height;
		private int code;
		
// ---------- CONSTRUCTOR ------------------------------

    /**
     * Constructs the elliptical path mover
     * 
     * @param height	how high/low the trajectory should move
     */
	public EllipticalMover(double height) {
		this.height = height;
		
		// The hash depends only on height, as equals does, and is computed once.
		code = Double.hashCode(height);
	}
	
// ---------- IMPLEMENTATION OF Mover ------------------

	/* (non-Javadoc)
	 * @see display.Mover#getDelta(double, int, int)
	 */
	public Point2D getDelta(double time, int dx, int dy) {
		// With no move there is no offset.
		if (dx == 0 && dy == 0)
			return new Point2D.Double();
		// Only horizontal moves are supported.
		assert dy == 0;
		
		double deltaY = height;
		double theta = time*Math.PI;
		
		if (dx < 0)
			deltaY = -deltaY;
			
		// x goes from 0 to dx as time goes from 0 to 1. y rises to height at time 0.5 and falls
		// back to 0. For example, dx = 4, height 2 and time 0.5 give (2, 2). A leftward move
		// curves the other way.
		double x = ((1 - Math.cos(theta))*dx)/2;
		double y = Math.sin(theta)*deltaY;
		return new Point2D.Double(x, y);
	}
	
// ---------- OVERRIDDEN METHODS -----------------------

	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	public boolean equals(Object obj) {
		if (!(obj instanceof EllipticalMover))
			return false;
		
		EllipticalMover other = (EllipticalMover)obj;
		return other.height == height;
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	public int hashCode() {
		return code;
	}
	
}
