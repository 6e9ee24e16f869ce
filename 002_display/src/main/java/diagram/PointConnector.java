package diagram;

import style.ConnectionStyle;

/**
 * Connector specified by a single point
 */
public class PointConnector extends DiagramConnector{

    /**
     * Create a point connector
     * @param node node to which this point is connected
     */
    public PointConnector(DiagramNode node){
        super(node);
    }

    /**
     * Create a connection from this connector
     * @param name name of this connection
     * @param destination Connector at the other end of the connection
     * @param style style of the connection
     */
    public DiagramConnection createConnection(String name, DiagramConnector destination, ConnectionStyle style) {
        // The turn angle comes from the style; ArcConnection reads it in degrees, negative for
        // counterclockwise.
        double angle = style.getAngle();
        return new ArcConnection(name, this, destination, angle, style);
    }
}
