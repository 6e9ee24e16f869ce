package diagram;

import curve.CircularCurve;

import display.Arrowhead;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.Point2D;

import style.ConnectionStyle;
import style.TextStyle;

/**
 * Arc-shaped connection between two connectors. The clipped shape, hit area and label bounds are
 * rebuilt on every draw from the current node centers.
 */
public class ArcConnection extends TemplateConnection {
    /**
     * Values of the end point coordinates
     */
    private double x1;

    private double y1;

    private double x2;

    private double y2;

    /***
     * Angle between from x1 to x2 to the circular arc
     */
    private double angle;

    /**
     * Style of this connection
     */
    private ConnectionStyle style;

    /**
     * Underlying arc
     */
    private CircularCurve arc;

    /**
     * Shape required to draw or fill the connection
     */
    private Shape arcShape;

    /**
     * Shape that responds when a screen point is clicked
     */
    private Shape responseShape;

    /**
     * Bounding rectangle of the text label
     */
    private Rectangle textBounds;

    /***
     * Set the endpoints of the curve from the centers of the two endpoint nodes
     */
    private void setEndpoints() {
        DiagramNode originNode = getOrigin().getNode();
        x1 = originNode.getCenterX();
        y1 = originNode.getCenterY();

        DiagramNode destinationNode = getDestination().getNode();
        x2 = destinationNode.getCenterX();
        y2 = destinationNode.getCenterY();
    }

    /***
     * Get the direction of the curve from the first to the second endpoint
     * @return direction in radians
     */
    private double getDirection(){
        // Gives the chord angle in radians; atan2 takes y first, so (0,0) to (0,10) gives π/2.
        return Math.atan2(y2-y1,x2-x1);
    }

    /**
     * Create a circular arc connection
     * @param name name of this connection
     * @param origin connector at the origin
     * @param destination connector at destination
     * @param angle turn angle in degrees; - = counterclockwise and + = clockwise, measured from origin to destination
     * @param style style of this connection
     */
    public ArcConnection(String name, DiagramConnector origin, DiagramConnector destination, double angle, ConnectionStyle style) {
        super(name, origin, destination);
        this.angle = angle;
        this.style = new ConnectionStyle(style);
        // Create empty shapes and a rectangle to start with
        textBounds = new Rectangle();
        // Until the first drawOn these share an empty Rectangle, so respondsAt returns false for
        // every point.
        arcShape = textBounds;
        responseShape = arcShape;
    }

    @Override
    public void drawOn(Graphics2D g) {
        // Create local copies
        Stroke stroke = style.getStroke();
        Color color = style.getStrokeColor();
        if (isSelected())
            color = style.getSelectedColor();
        Arrowhead arrowhead = style.getArrowhead();
        TextStyle textStyle = style.getLabelStyle();

        // Refresh the endpoints and rebuild the arc from them, so the arc and getDirection
        // reflect where the nodes are now.
        setEndpoints();
        arc = new CircularCurve(x1,y1,x2,y2,angle);

        // Get intersection parameter at origin
        double t1 = arc.getT1();
        // The angle is in degrees, so angle*π/360 is half the turn in radians: a 90 degree turn
        // leaves the origin π/4 (45 degrees) off the chord.
        double angle1 =  getDirection() - angle*Math.PI/360.0; // Half of the turn angle, in radians
        DiagramNode originNode = getOrigin().getNode();
        double ti1 = originNode.getIntersectionParameter(arc,t1,angle1);

        // Get intersection parameter at destination
        double t2 = arc.getT2();
        // The destination looks back along the chord (+π) and takes the half turn with the
        // opposite sign.
        double angle2 = getDirection() + Math.PI + angle*Math.PI/360.0; // Half of the turn angle, in radians
        DiagramNode destinationNode = getDestination().getNode();
        double ti2 = destinationNode.getIntersectionParameter(arc,t2,angle2);

        // Create stroked shape
        Shape shape = arc.getShape(ti1,ti2);
        arcShape = stroke.createStrokedShape(shape);

        // Create response shape
        Stroke responseStroke = new BasicStroke(8.0f);
        // An 8-pixel stroke around the already stroked outline widens the clickable band to about
        // 4 pixels beyond the drawn line on each side.
        responseShape = responseStroke.createStrokedShape(arcShape);

        // Get the painter
        double tiMid = 0.5*(ti1+ti2);
        double dx = arc.getDX(tiMid);
        double dy = arc.getDY(tiMid);
        // The label sits midway between the clipped ends, and its placement follows the tangent
        // there.
        LabelPainter textPainter = LabelPainter.getPainter(dx,dy);

        // Draw the arrowhead, arc, and text
        int xMid = Math.round((float)arc.getX(tiMid));
        int yMid = Math.round((float)arc.getY(tiMid));
        // Bounds are stored before painting so respondsAt matches the label just drawn.
        textBounds = textPainter.getBounds(g,getLabel(),xMid,yMid,textStyle);
        g.setColor(color);
        // The arrowhead goes at ti2, the clipped destination end.
        arrowhead.paint(g,arc,ti2);
        g.fill(arcShape);
        textPainter.drawText(g,getLabel(),xMid,yMid,textStyle);
    }

    @Override
    public boolean respondsAt(Point2D point) {
        return responseShape.contains(point) || textBounds.contains(point);
    }

    /**
     * Set the angle of this curve
     * @param angle in degrees
     */
    public void setTurnAngle(double angle){
        // The next drawOn rebuilds the arc with this angle.
        this.angle = angle;
    }
}
