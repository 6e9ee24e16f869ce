package diagram;

import java.awt.Dimension;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A complete, structured diagram.  This contains a set of nodes and their
 * connections.
 */
public class Diagram {

	/**
	 * This method is called whenever the diagram is changed in a global way.
	 */
	private void notifyObservers() {}

	/**
	 * The nodes in this diagram
	 */
	private List<DiagramNode> nodes;

	/**
	 * The connections in this diagram
	 */
	private List<DiagramConnection> connections;

	/**
	 * The sprites in this diagram
	 */
	private List<Sprite> sprites;

	/**
	 * The element that is currently selected.
	 */
	private DiagramElement selectedElement;

	/** Create a new, empty diagram.
	 */
	public Diagram() {
		nodes = new ArrayList<DiagramNode>();
		connections = new ArrayList<DiagramConnection>();
		sprites = new ArrayList<Sprite>();
		selectedElement = null;
	}

	/**
	 * Get the suggested size for the diagram.
	 * @return The suggested size for the diagram.
	 */
	public Dimension getSize() {
		// The size is fixed at 200 by 200 whatever the content. DiagramPanel pins its size to this
		// value.
		return new Dimension(200, 200);
	}

	/**
	 * Get an iterator used to, well, you know...
	 * @return An iterator of the of the nodes in the diagram.
	 */
	public Iterator<DiagramNode> getNodes() {
		// These iterators run over the live lists. Adding or removing while iterating makes
		// ArrayList throw ConcurrentModificationException.
		return nodes.iterator();
	}

	/**
	 * Get an iterator used to, well, you know...
	 * @return An iterator of the of the connections in the diagram.
	 */
	public Iterator<DiagramConnection> getConnections() {
		return connections.iterator();
	}

	/**
	 * Get an iterator used to, well, you know...
	 * @return An iterator of the of the sprites in the diagram.
	 */
	public Iterator<Sprite> getSprites() {
		return sprites.iterator();
	}

	/**
	 * Remove all of the nodes, connections, and sprites from this diagram.
	 */
	public void clear() {
		nodes.clear();
		connections.clear();
		sprites.clear();
		notifyObservers();
	}

	/**
	 * Add a node to the diagram
	 * @param node The node to add
	 */
	public void addNode(DiagramNode node) {
		// Duplicates are not checked, so the same node can be added more than once.
		nodes.add(node);
		notifyObservers();
	}

	/**
	 * Remove a node from the diagram
	 * @param node The node to remove
	 */
	public void removeNode(DiagramNode node) {
		// Observers are notified only when something was actually removed. If the element was
		// added twice, only its first occurrence goes.
		if(nodes.remove(node))
			notifyObservers();
	}

	/**
	 * Add a connection to the diagram
	 * @param connection The connection to add
	 */
	public void addConnection(DiagramConnection connection) {
		connections.add(connection);
		notifyObservers();
	}

	/**
	 * Remove a connection from the diagram
	 * @param connection The connection to remove
	 */
	public void removeConnection(DiagramConnection connection) {
		if(connections.remove(connection))
			notifyObservers();
	}

	/**
	 * Add a sprite to the diagram
	 * @param sprite The sprite to add
	 */
	public void addSprite(Sprite sprite) {
		sprites.add(sprite);
		notifyObservers();
	}

	/**
	 * Remove a sprite from the diagram
	 * @param sprite The sprite to remove
	 */
	public void removeSprite(Sprite sprite) {
		if(sprites.remove(sprite))
			notifyObservers();
	}

	/**
	 * Get the diagram element that responds to a click at a given location.
	 * @param p The location to check for elements.
	 * @return The diagram element at p, or <code>null</code> if there is
	 * none.  If there are potentially several elements at p, then an
	 * arbitrary one will be chosen.
	 */
	public DiagramElement getElementAt(Point2D p) {
		// Hit testing checks nodes first, then connections, then sprites, and takes the first
		// match in insertion order. Where a node and a connection overlap, the node always wins.
		for(DiagramNode node: nodes) {
			if(node.respondsAt(p))
				return node;
		}
		for(DiagramConnection connection: connections) {
			if(connection.respondsAt(p))
				return connection;
		}
		for(Sprite sprite: sprites) {
			if(sprite.respondsAt(p))
				return sprite;
		}
		return null;
	}

	/**
	 * Select an element of the diagram.  This deselects the previously
	 * selected element, if necessary.
	 * @param element The element to select.
	 */
	public void setSelectedElement(DiagramElement element) {
		// The old element is deselected before the new one is selected. Selecting the same element
		// again deselects it and then reselects it, and passing null just clears the selection.
		if(selectedElement != null) {
			selectedElement.deselect();
		}
		if(element != null) {
			element.select();
		}
		selectedElement = element;
		notifyObservers();
	}
}
