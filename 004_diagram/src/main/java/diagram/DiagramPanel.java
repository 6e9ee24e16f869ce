package diagram;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Iterator;

import javax.swing.JPanel;

/**
 * Displays a diagram on a panel.
 * It needs a Diagram object to do anything.
 */
public class DiagramPanel extends JPanel {

	/**
	 * The diagram displayed by this panel.
	 */
	private Diagram diagram;

	/**
	 * The font size used to display nodes and connections in this view.
	 */
	private double fontSize;

	/**
	 * The grid associated with this view.
	 */
	private Grid grid = new Grid();

	/**
	 * Indicates whether to show the grid.
	 */
	private boolean showGrid = false;

	/**
	 * Set the diagram associated with this view.
	 * @param newDiagram The new diagram associated with this view.
	 */
	private void doSetDiagram(Diagram newDiagram) {
		diagram = newDiagram;
		if(diagram != null) {
			// Setting all four sizes keeps layout managers from stretching or shrinking the panel
			// away from the diagram's suggested size.
			setSize(diagram.getSize());
			setMinimumSize(diagram.getSize());
			setPreferredSize(diagram.getSize());
			setMaximumSize(diagram.getSize());
		}
		// When the diagram is null, the previous sizes are kept, and paintComponent draws only the
		// background.
		repaint();
	}

	/**
	 * Create a diagram panel not associated with a model.
	 */
	public DiagramPanel() {
		// Without a diagram, clicks are ignored until setDiagram is called.
		this(null);
	}
	/**
	 * Create a new panel for a diagram.
	 * @param newDiagram The diagram to display and possibly edit.
	 */
	public DiagramPanel(Diagram newDiagram) {
		setBackground(Color.WHITE);
		addMouseListener(
			new MouseAdapter() {
				public void mouseClicked(MouseEvent ev) {
					if(diagram != null) {
						DiagramElement element =
							diagram.getElementAt(ev.getPoint());
						// A click on empty space passes null, which clears the selection.
						diagram.setSelectedElement(element);
						// Selection changes the colors elements are drawn in, so the panel must be
						// repainted.
						repaint();
					}
				}
			}
		);
		doSetDiagram(newDiagram);
	}

	/**
	 * Set the diagram associated with this view.
	 * @param newDiagram The new diagram associated with this view.
	 */
	public void setDiagram(Diagram newDiagram) {
		doSetDiagram(newDiagram);
	}

	/**
	 * Get the diagram associated with this view.
	 * @return The diagram associated with this view.
	 */
	public Diagram getDiagram() {
		return diagram;
	}

	/**
	 * Set the font size of this view.
	 * @param size The new font size of this view, in points.
	 */
	public void setFontSize(double size) {
		fontSize = size;
	}

	/**
	 * Get the font size of the view.
	 * @return The font size of the view, in points.
	 */
	public double getFontSize() {
		return fontSize;
	}

	/**
	 * Indicate whether the diagram should paint a grid in the background.
	 * @param show If <code>true</code>, the background grid will be shown,
	 * otherwise, it will not.
	 */
	public void setShowGrid(boolean show) {
		showGrid = show;
	}

	/**
	 * Paint the component.
	 * @param g The graphics context to use.
	 */
	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		if(diagram == null)
			return;
		Graphics2D g2d = (Graphics2D)g;
		// The hint is set on the shared context before any element draws, so every shape and label
		// is antialiased.
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
							 RenderingHints.VALUE_ANTIALIAS_ON);
		if(showGrid)
			grid.drawOn(g2d);
		// Nodes are painted first, then connections, then sprites, so later ones appear on top.
		// This is a different order from hit testing, which checks nodes first.
		Iterator<DiagramNode> nodes = diagram.getNodes();
		while(nodes.hasNext()) {
			DiagramNode node = nodes.next();
			node.drawOn(g2d);
		}
		Iterator<DiagramConnection> connections = diagram.getConnections();
		while(connections.hasNext()) {
			DiagramConnection connection = connections.next();
			connection.drawOn(g2d);
		}
		Iterator<Sprite> sprites = diagram.getSprites();
		while(sprites.hasNext()) {
			Sprite sprite = sprites.next();
			sprite.drawOn(g2d);
		}
	}

}
