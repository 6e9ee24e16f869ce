package display;

import curve.Curve;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

/**
 * Represents a block of squares in the grid, potentially animated.
 * Should be used for interpolation only.  If no movement is needed,
 * simply change grid cells.
 *
 */
//TODO make cells zip/compress instead of fade in/fade out
public class CellBlockVisual
    implements Visual {

// ---------- OBJECT VARIABLES -------------------------

    private Rectangle2D range;
    
    /**
     * The color of the visual
     */
    Color color;
    
    /**
     * The actual range while we are between states
     */
    private Point lo;
    private Point hi;

    /**
     * The new range being interpolated towards
     */
    private Point newLo;
    private Point newHi;
    
    /**
     * The drawing order of the visual
     */
    private int z;
    
// ---------- HELPER METHODS ----------------------

	private Point2D interpolate(Point2D c1, Point2D c2, double w) {
        // A weight of 1 gives c1 and 0 gives c2. paintOn passes (new, old, time), so time 0 shows
        // the old range.
        double x = c1.getX() * w + c2.getX() * (1 - w);
        double y = c1.getY() * w + c2.getY() * (1 - w);
        return new Point2D.Double(x, y); 
	}


// ---------- CONSTRUCTOR ------------------------------

    public CellBlockVisual(
        int xLo, int yLo, int xHi, int yHi) {
        range = new Rectangle2D.Double();
        lo = new Point();
        hi = new Point();
        newLo = new Point();
        newHi = new Point();

        // Committing right away makes the old and new ranges equal, so nothing animates at first.
        setRange(xLo, yLo, xHi, yHi);
        commitChanges();
    }

// ---------- IMPLEMENTATION OF Visual ------------------

	/* (non-Javadoc)
	 * @see display.Visual#getPositionChange()
	 */
	public PositionChange getPositionChange() {
		return null;
	}

	/* (non-Javadoc)
	 * @see display.Visual#commitChanges()
	 */
	public void commitChanges() {
        lo.setLocation(newLo);
        hi.setLocation(newHi);
	}

	/* (non-Javadoc)
	 * @see display.Visual#getMinX()
	 */
	public double getMinX() {
		return 0;
	}

	/* (non-Javadoc)
	 * @see display.Visual#getMinY()
	 */
	public double getMinY() {
		return 0;
	}

	/* (non-Javadoc)
	 * @see display.Visual#getMaxX()
	 */
	public double getMaxX() {
		// Bounds are relative to a minimum of 0 and use only the committed range.
		return hi.x - lo.x;
	}

	/* (non-Javadoc)
	 * @see display.Visual#getMaxY()
	 */
	public double getMaxY() {
		return hi.y - lo.y;
	}

// ---------- IMPLEMENTATION OF CellBlockVisual -------------

    public void setXLo(int xLo) {
        // The setters change only the pending range. It is painted only through interpolation, and
        // lo and hi follow it after commitChanges.
        newLo.x = xLo;
    }

    public void setXHi(int xHi) {
        newHi.x = xHi;
    }

    public void setYLo(int yLo) {
        newLo.y = yLo;
    }

    public void setYHi(int yHi) {
        newHi.y = yHi;
    }

    public void setRange(
        int xLo, int yLo, int xHi, int yHi) {
        newLo.x = xLo;
        newLo.y = yLo;
        newHi.x = xHi;
        newHi.y = yHi;
    }

	public void setPosition(int x, int y) {
		throw new UnsupportedOperationException();
	}

    public boolean isSpritable() {
        return false;
    }
    
	public Color getColor() {
		return color;
	}

	public void setColor(Color color) {
		this.color = color;
	}
	
	public int getZ() {
		return z;
	}
	
	public void setZ(int newZ) {
		z = newZ;
	}

	/* (non-Javadoc)
	 * @see display.Visual#paintOn(java.awt.Graphics2D, display.Grid, double)
	 */
	public void paintOn(Graphics2D graphics, Grid grid, double time) {
		graphics.setColor(color);

        // Grid points are cell centers, so a shift of -0.5 moves to cell corners. xLo = 1 and xHi
        // = 3 cover 0.5 to 2.5, which is cells 1 and 2.
        Point2D offset = new Point2D.Double(-0.5, -0.5);
        
        Point2D pLo = grid.getDisplayPoint(lo, offset);
        Point2D pNewLo = grid.getDisplayPoint(newLo, offset);
        pLo = interpolate(pNewLo, pLo, time);

        Point2D pHi = grid.getDisplayPoint(hi, offset);
        Point2D pNewHi = grid.getDisplayPoint(newHi, offset);
        pHi = interpolate(pNewHi, pHi, time);
        
        // setFrameFromDiagonal accepts the corners in either order, so lo above hi still gives a
        // positive rectangle.
        range.setFrameFromDiagonal(pLo, pHi);
        graphics.fill(range);
	}
	

    public Curve getBoundary() {
    	throw new UnsupportedOperationException(
    		"Not yet implemented");
    }

	@Override
	public String toString() {
		// Shows the pending range, not the committed one.
		return "CellBlockVisual(" + newLo.x + ", " + newLo.y + ", " + newHi.x + ", " + newHi.y + "), color = " + color;
	}

}
