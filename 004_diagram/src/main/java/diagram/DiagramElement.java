package diagram;

import java.awt.Graphics2D;
import java.awt.geom.Point2D;

/**
 * Something that can be part of a diagram's structure.
 * This could be a node or a connection.
 */
public interface DiagramElement {

	/**
	 * Get the label of the element.
	 * @return The label of the element.
	 */
	public String getLabel();

	/** Set the label of this element
	 */
	public void setLabel(String label);

	/**
	 * Draw this element onto a graphics context.
	 * @param g The graphics context to draw on.
	 */
	public void drawOn(Graphics2D g);

	/**
	 * Does this node react at a given location?
	 * @param p The location to test.
	 * @return true iff the node responds if clicked at p.
	 */
	public boolean respondsAt(Point2D p);

	/**
	 * Notify this diagram element it has been selected.
	 * This lets it know that it should handle any changes of
	 * appearance that need to take place when it is selected.
	 * For instance, simple diagram elements will probably change
	 * the color of their stroke and the color of their label.
	 * More complicated elements might use selection highlights.
	 */
	public void select();

	/**
	 * Notify this diagram element it has been deselected.
	 * This lets it know that it should handle any changes of
	 * appearance that need to take place when it is deselected.
	 * For instance, simple diagram elements will probably reset
	 * the color of their stroke and the color of their label.
	 * More complicated elements might use selection highlights.
	 */
	public void deselect();

	/**
	 * Find out if this diagram element is selected.
	 * @return true iff the element is currently selected.
	 */
	public boolean isSelected();
}
