package diagram;

/**
 * A connection between two nodes.
 */
public interface DiagramConnection extends DiagramElement {

	/**
	 * Get the connector where this connection begins.
	 * @return The diagram element that is the origin of this connection.
	 */
	public abstract DiagramConnector getOrigin();

	/**
	 * Get the connector where this connection ends.
	 * @return The diagram element that is the destination of this connection.
	 */
	public abstract DiagramConnector getDestination();

	/**
	 * Get the label of this connection
	 * @return The label of the connection.
	 */
	public String getLabel();

	/** Set the label of this connection.
	 * @param label The new label of the connection
	 */
	public void setLabel(String label);

}
