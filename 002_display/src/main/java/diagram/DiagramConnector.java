package diagram;

import java.util.ArrayList;
import java.util.List;

import style.ConnectionStyle;

/**
 * Attachment point on a node; subclasses choose which connection type createConnection builds. The
 * node is fixed at construction and has no setter.
 */
public abstract class DiagramConnector {
    /**
     * Node to which this connector is attached
     */
    private DiagramNode node;

    /**
     * List of connections
     */
    private List<DiagramConnection> connections;

    /**
     * Create a connector
     * @param node node to which this connector is attached
     */
    public DiagramConnector(DiagramNode node){
        this.node = node;
        connections = new ArrayList<DiagramConnection>();
    }

    /**
     * Create a connection from this connector
     * @param name name of the new connection
     * @param destination Connector at the other end of the connection to be created
     * @param style style of the connection
     */
    public abstract DiagramConnection createConnection(String name, DiagramConnector destination, ConnectionStyle style);

    /**
     * Get the node associated with this connector
     * @return node associated with this connector
     */
    public DiagramNode getNode(){
        return node;
    }

}
