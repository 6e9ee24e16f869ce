package diagram;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.Point2D;

/**
 * A connection between two nodes.
 */
public class ArcConnection extends TemplateConnection {

	/**
	 * The turn angle of the connection.
	 * This represents how much the line bends from a direct connection
	 * between the endpoints.
	 * Thas angle is in degrees.
	 */
	private double angle;

	/**
	 * The style of this connection.
	 */
	private ConnectionStyle style;

	/**
	 * The arc associated with this connection.
	 * This is the curve that goes from this connections origin
	 * to its destination.
	 */
	private EndpointEllipticalSpecification arcSpecification;

	/**
	 * The controller of the arc associated with this connection.
	 */
	private EllipticalCurve arc;

	/**
	 * The shape of the arc.
	 * This is a line following the same path as the arc that connects
	 * the origin and the destination of this connection.
	 * This is created as the stroked shape of arc.
	 */
	private Shape arcShape;

	/**
	 * The shape used by this connection to respond to mouse events.
	 * This is a a wider line along the same path as the arc that
	 * connects the origin and destination of this connection.
	 * This is created as the stroked shape of arcShape.
	 */
	private Shape responseShape;

	/**
	 * The bounding box of the label.
	 */
	private Rectangle textBounds;

	/**
	 * Set the endpoints of the arc associated with this connection.
	 */
	private void setEndpoints() {
		DiagramNode origin = getOrigin().getNode();
		double x1 = origin.getCenterX();
		double y1 = origin.getCenterY();
		DiagramNode destination = getDestination().getNode();
		double x2 = destination.getCenterX();
		double y2 = destination.getCenterY();
		arcSpecification.setEndpoints(x1, y1, x2, y2);
	}

	/**
	 * Get the angle between this node's origin and the destination of this
	 * node's connection, in radians
	 */
	private double getDirection() {
		DiagramNode origin = getOrigin().getNode();
		double x1 = origin.getCenterX();
		double y1 = origin.getCenterY();
		DiagramNode destination = getDestination().getNode();
		double x2 = destination.getCenterX();
		double y2 = destination.getCenterY();
		// Screen y grows downward, so positive angles turn clockwise on screen. When both centers
		// coincide, atan2(0, 0) gives 0.
		return Math.atan2(y2 - y1, x2 - x1);
	}


	/**
	 * Create a new connection.
	 * @param name The label to display on the connection.
	 * @param originConnector The connector where the connection begins.
	 * @param destinationConnector The connector where the connection ends.
	 * @param turnAngle The turn angle of the connection in degrees.
	 * @param parentStyle The style that this connection inherits things from.
	 */
	public ArcConnection(String name,
						 DiagramConnector originConnector,
						 DiagramConnector destinationConnector,
						 double turnAngle,
						 ConnectionStyle parentStyle) {
		super(name, originConnector, destinationConnector);
		angle = turnAngle;
		style = new ConnectionStyle(parentStyle);
		DiagramNode origin = getOrigin().getNode();
		double x1 = origin.getCenterX();
		double y1 = origin.getCenterY();
		DiagramNode destination = getDestination().getNode();
		double x2 = destination.getCenterX();
		double y2 = destination.getCenterY();
		arcSpecification = new EndpointEllipticalSpecification(x1, y1, x2, y2, angle);
		arc = new EllipticalCurve(arcSpecification);
		textBounds = new Rectangle();
		// Until the first drawOn, both hit shapes are this empty rectangle, so respondsAt returns
		// false until the connection has been painted once.
		arcShape = textBounds;
		responseShape = arcShape;
	}

	/**
	 * See parent interface for documentation.
	 */
	public void drawOn(Graphics2D g) {
		Stroke stroke = style.getStroke();
		Color color = style.getStrokeColor();
		if(isSelected()) {
			color = style.getSelectedColor();
		}
		Arrowhead arrowhead = style.getArrowhead();
		TextStyle textStyle = style.getLabelStyle();
		// The nodes may have moved since the last draw, so the endpoints are refreshed before T1,
		// T2 or the intersections are read.
		setEndpoints();
		// Get the parameter for the origin of the arrow by finding
		// the point where the line between origin and destination
		// intersects the boundary of the origin node.
		double t1 = arcSpecification.getT1();
		// The turn angle is in degrees, and angle*PI/360 is half of it in radians. A turn of 60
		// gives PI/6, so the line searched from the origin leaves 30 degrees clockwise of the
		// straight direction.
		double angle1 =
			getDirection()
			- angle*Math.PI/360;
		DiagramNode origin = getOrigin().getNode();
		double ti1 = origin.getIntersectionParameter(arc, t1, angle1);
		// Get the parameter for the destination of the arrow by finding
		// the point where the line between origin and destination
		// intersects the boundary of the destination node.
		double t2 = arcSpecification.getT2();
		// The destination search line points back toward the origin (direction + PI) and is turned
		// by the same half angle, mirroring the origin side.
		double angle2 =
			getDirection() + Math.PI
			+ angle*Math.PI/360;
		DiagramNode destination = getDestination().getNode();
		double ti2 = destination.getIntersectionParameter(arc, t2, angle2);
		Shape shape = arc.getShape(ti1, ti2);
		arcShape = stroke.createStrokedShape(shape);
		// This widens the already stroked arc by 8 units so that a thin line is still easy to
		// click.
		Stroke responseStroke = new BasicStroke(8);
		responseShape = responseStroke.createStrokedShape(arcShape);
		// This is the midpoint in parameter, which is not necessarily the midpoint in length. The
		// tangent there picks the painter so the label can follow the arc's direction.
		double tiMid = (ti1 + ti2)/2;
		double dx = arc.getDX(tiMid);
		double dy = arc.getDY(tiMid);
		TextPainter textPainter = TextPainter.getPainter(dx, dy);
		int xMid = Math.round((float)arc.getX(tiMid));
		int yMid = Math.round((float)arc.getY(tiMid));
		textBounds = textPainter.getBounds(g, getLabel(), xMid, yMid, textStyle);
		g.setColor(color);
		// The arrowhead and the arc are painted in the same color, with the arrowhead first.
		arrowhead.paint(g, arc, ti2);
		g.fill(arcShape);
		textPainter.drawText(g, getLabel(), xMid, yMid, textStyle);
	}

	/**
	 * See parent interface for documentation
	 */
	public boolean respondsAt(Point2D p) {
		return responseShape.contains(p) || textBounds.contains(p);
	}

	/**
	 * Change the turn angle of this connection.
	 * @param turnAngle The new turn angle.
	 */
	public void setTurnAngle(double turnAngle) {
		arcSpecification.setTurnAngle(turnAngle);
	}
}
