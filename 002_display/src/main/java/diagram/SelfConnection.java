package diagram;

import curve.CubicLoop;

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
 * A loop from a node back to itself; the origin and destination are the same connector.
 */
public class SelfConnection extends TemplateConnection {

    /**
     * Style of this connection
     */
    private ConnectionStyle style;

    /**
     * Stroked shape of the loop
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

    /**
     * Underlying closed curve whose end points coincide with the center of this loop's node.
     */
    private CubicLoop loop;

    /***
     * Set the center of this loop from the associated node's center.
     */
    private void setCenter() {
        DiagramNode originNode = getOrigin().getNode();
        loop.setCenter(originNode.getCenterX(),originNode.getCenterY());
    }

    public SelfConnection(String name, DiagramConnector origin, double startAngle, double endAngle, ConnectionStyle style) {
        super(name, origin, origin);
        // Copy the style
        this.style = new ConnectionStyle(style);

        // Create a loop with the average angle as its angle and the angle difference as its width
        loop = new CubicLoop();
        // The loop must exist before setCenter, which writes into it.
        setCenter();
        // Angles are in degrees: a start of 30 and an end of 90 give a loop pointing at 60 with a
        // width of 60.
        loop.setAngle((endAngle + startAngle)/2.0);
        loop.setWidth(endAngle - startAngle);
        // Default length until setLength is called.
        loop.setLength(60.0);

        // Create empty shapes and a rectangle to start with
        textBounds = new Rectangle();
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

        // Set the center of the loop from the center of its associated node
        setCenter();

        // Find the parameter of the loop that intersects the node one each end
        DiagramNode originNode = getOrigin().getNode();
        // getAngle1 and getAngle2 are in degrees. The negated radian values are passed as turn
        // angles to the node's intersection search.
        double startAngle = Math.PI*loop.getAngle1()/180;  // convert to radians
        double endAngle = Math.PI*loop.getAngle2()/180;    // convert to radians
        // The search starts at parameter 0 at the loop's start and 1 at its end, both on the node
        // center, and moves out to the boundary.
        double ti1 = originNode.getIntersectionParameter(loop, 0.0, -startAngle);
        double ti2 = originNode.getIntersectionParameter(loop, 1.0, -endAngle);

        // Create stroked shape
        Shape shape = loop.getShape(ti1, ti2);
        arcShape = stroke.createStrokedShape(shape);

        // Create a stroked response shape
        Stroke responseStroke = new BasicStroke(8.0f);
        // An 8-pixel stroke around the outline gives a clickable band about 4 pixels wide on each
        // side.
        responseShape = responseStroke.createStrokedShape(arcShape);

        // Get the painter determined by the derivative
        double tiMid = 0.5*(ti1+ti2);
        double dx = loop.getDX(tiMid);
        double dy = loop.getDY(tiMid);
        // The painter follows the tangent at the midpoint parameter, so the label sits beside the
        // curve's local direction.
        LabelPainter textPainter = LabelPainter.getPainter(dx,dy);

        // Draw the arrowhead, arc, and text
        int xMid = Math.round((float)loop.getX(tiMid));
        int yMid = Math.round((float)loop.getY(tiMid));
        // Bounds are stored before painting so respondsAt matches the label just drawn.
        textBounds = textPainter.getBounds(g,getLabel(),xMid,yMid,textStyle);
        g.setColor(color);
        arrowhead.paint(g,loop,ti2);
        g.fill(arcShape);
        textPainter.drawText(g,getLabel(),xMid,yMid,textStyle);
    }

    @Override
    public boolean respondsAt(Point2D point) {
        return responseShape.contains(point) || textBounds.contains(point);
    }

    /**
     * Get the angle of this curve
     * @return angle in degrees
     */
    public double getAngle() {
        return loop.getAngle();
    }

    /**
     * Set the angle of this curve
     * @param angle in degrees
     */
    public void setAngle(double angle){
        // Takes effect on the next drawOn, which rebuilds the shape from the loop.
        loop.setAngle(angle);
    }

    /**
     * Set the width of this curve
     * @param width in degrees from start to end
     */
    public void setWidth(double width){ loop.setWidth(width);}

    /**
     * Get the width of this curve
     * @return width in degrees
     */
    public double getWidth() {
        return loop.getWidth();
    }

    /**
     * Set the length of this curve
     * @param length length of this curve
     */
    public void setLength(double length){ loop.setLength(length);}

    /**
     * Get the length of this curve
     * @return length of this curve
     */
    public double getLength() {
        return loop.getLength();
    }
}
