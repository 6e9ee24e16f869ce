package base;

/**
 * A diagram node whose named connectors are where connections attach.
 */
public interface Node {
  
  /**
   * Finds the named connector on this node.  This method
   * is used during serialization or when adding a connection
   * to the model for a connection created by a tool in the
   * diagram editor.
   * @param connectorName the name of the connector
   * @return the Connector with the specified name.
   */
  public abstract Connector getConnector(String connectorName);
}
