package display;

import java.awt.Point;
import java.awt.geom.Point2D;

/**
 * Point coordinates on a grid, separates the physical, visual place
 * from the actual place in the grid (the grid point)
 *
 */
public class GridPosition {

// ---------- OBJECT VARIABLES -------------------------


	/**
	 * The <code>Mover</code> describing how to move between positions
	 */
	private Mover mover;
	
	/**
	 * The position in grid coordinates
	 */
	private Point position;
	
	/**
	 * The new position arrived at from the old position
	 */
	private Point newPosition;
	
	/**
	 * A single instance is reused. getPositionChange overwrites it and returns the same object
	 * each time, so a caller holding it sees later values.
	 */
	private PositionChange positionChange;

// ---------- CONSTRUCTORS -----------------------------

	/**
	 * 
	 * @param mover		how to move between positions
	 */
	public GridPosition(Mover mover) {
		
		this.mover = mover;
		
		position = new Point();
		newPosition = new Point();
		positionChange = new PositionChange(this.mover);
	}
	
// ---------- METHODS ----------------------------------

	public void setPosition(int x, int y) {
		// The new position is pending until commitChanges. getPosition animates toward it.
		newPosition.x = x;
		newPosition.y = y;
	}

	public PositionChange getPositionChange() {
		positionChange.setDX(newPosition.x - position.x);
		positionChange.setDY(newPosition.y - position.y);
		return positionChange;
	}
	


	/**
	 * This is the committed position plus the mover's offset for the pending move at this time. At
	 * time 0 the mover decides the offset, not this method.
	 */
	public Point2D getPosition(Grid grid, double time) {
		int deltaX = newPosition.x - position.x;
		int deltaY = newPosition.y - position.y;
		Point2D delta = mover.getDelta(time, deltaX, deltaY);
		return grid.getDisplayPoint(position, delta);
	}

	public void commitChanges() {
        position.x = newPosition.x;
        position.y = newPosition.y;
	}


}
