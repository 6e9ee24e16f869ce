package base;

/**
 * Nodes are added by NodeType; each connection joins a from-Connector to a to-Connector and
 * carries a ConnectionType.
 */
public class Diagram {
  
  public Diagram() {}
  
  /**
   * Add a node of the specified type to the diagram.
   * @param nodeType the node type added to the diagram
   * @return the node that was added
   */
  public Node addNode(NodeType nodeType) {
    return null;
  }
  
  /**
   * Remove the specified node from the diagram.
   * @param node the node to be removed.
   */
  public void removeNode(Node node) {
  }
  
  /**
   * Add a connection of the specified type to the diagram.
   * @param connectionType the connection type added to the diagram
   * @param fromConnector the connector that is the start of the connection
   * @param toConnector the connector that ends the connection
   * @return the connection that was added
   */
  public Connection addConnection(ConnectionType connectionType, Connector fromConnector, Connector toConnector) {
    return null;
  }
  
  /**
   * Remove the specified connection from the diagram
   * @param connection  the connection to be removed from the diagram
   */
  public void removeConnection(Connection connection) {
  }
}
