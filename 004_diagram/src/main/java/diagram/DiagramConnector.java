package diagram;

import java.util.ArrayList;
import java.util.List;

/**
 * Ancestor of connectors.
 */
public abstract class DiagramConnector {

	/**
	 * The node associated with this connector.
	 */
	private DiagramNode node;

	/**
	 * The connections associated with this connector.
	 */
	private List<DiagramConnection> connections;

	/**
	 * Create a new connector associated with a node.
	 * @param node The node from which this connector emerges.
	 */
	public DiagramConnector(DiagramNode node) {
		// The node is fixed for the connector's lifetime. Connections read node centers through it
		// each time they are drawn.
		this.node = node;
		connections = new ArrayList<DiagramConnection>();
	}

	/**
	 * Create a connection from this connector to a destination.
	 * @param name The label of this connection.
	 * @param destination The connector to which this connection
	 * connects to.
	 * @param style The style that this connection inherits things from
	 */
	public abstract DiagramConnection createConnection(String name,
													   DiagramConnector destination,
													   ConnectionStyle style);

	/**
	 * Get the node to which this connector is attached.
	 * @return The node to which this connector is attached.
	 */
	public DiagramNode getNode() {
		return node;
	}

}
