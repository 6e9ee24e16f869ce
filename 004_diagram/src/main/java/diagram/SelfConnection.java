package diagram;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.Point2D;

/**
 * Loop from a node back to itself, drawn as an elliptical arc. It leaves the node's edge at angle1
 * and returns at angle2, both in degrees.
 */
public class SelfConnection extends TemplateConnection
{

    private double      turnAngle,      //In degrees
                        angle1,
                        angle2;
    private ConnectionStyle style;

    private EndpointEllipticalSpecification arcSpecification;

    private EllipticalCurve arc;

    private Shape   arcShape,       //strokedShape, to be used in drawOn(Graphics2D g)
                    responseShape;  //strokeShape expanded, to be used in respondsAt(Point2D p)

    private Rectangle textBounds; //Determined on draw

    private void setArc()
    {
        // Recomputed from the node's current center on every draw, so the loop follows the node
        // when it moves.
        DiagramNode node = getOrigin().getNode();

        double connX = node.getCenterX(),
               connY = node.getCenterY();

        //Compute the respective starting and ending points by finding the
        //first intersection point with the edge of the node in each direction
        double rad1 = (Math.PI*angle1)/180.0;
        // Ray from the center. The intersection parameter is the distance to the node's edge in
        // that direction.
        LinearCurve lc1 = new LinearCurve(connX, connY, rad1);
        double t1 = node.getIntersectionParameter(lc1, 0.0, rad1);
        double x1 = lc1.getX(t1), y1 = lc1.getY(t1);

        double rad2 = (Math.PI*angle2)/180.0;
        LinearCurve lc2 = new LinearCurve(connX, connY, rad2);
        double t2 = node.getIntersectionParameter(lc2, 0.0, rad2);
        double x2 = lc2.getX(t2);
        double y2 = lc2.getY(t2);

        arcSpecification.setEndpoints(x1, y1, x2, y2);

        // angle1 30 and angle2 60 give a 330 degree turn, so the arc goes the long way round
        // outside the node.
        turnAngle = 360.0 - (angle2 - angle1);
        arcSpecification.setTurnAngle(turnAngle);
    }

    public SelfConnection(String nm, DiagramConnector conn,
                          double angle1, double angle2, ConnectionStyle style)
    {
        super(nm, conn, conn);
        this.angle1 = angle1;
        this.angle2 = angle2;
        this.style = new ConnectionStyle(style);
        arcSpecification = new EndpointEllipticalSpecification();
        arc = new EllipticalCurve(arcSpecification);
        textBounds = new Rectangle();
        // The empty rectangle makes respondsAt false until the first draw.
        arcShape = textBounds;          //Placeholder shapes until the first draw
        responseShape = arcShape;
    }

    @Override
    public void drawOn(Graphics2D g)
    {
        Stroke stroke = style.getStroke();
        Color color = style.getStrokeColor();
        if(isSelected()) color = style.getSelectedColor();
        Arrowhead arrowhead = style.getArrowhead();
        TextStyle textStyle = style.getLabelStyle();

        //Set arc's endpoints and angle
        setArc();

        //Create arcShape as strokeShape
        double  t1 = arcSpecification.getT1(),
                t2 = arcSpecification.getT2();
        Shape shape = arc.getShape(t1, t2);
        // arcShape is already the stroke outline, so it is filled, not stroked.
        arcShape = stroke.createStrokedShape(shape);

        //Expand response shape by four pixels
        Stroke responseStroke = new BasicStroke(8.0f);
        responseShape = responseStroke.createStrokedShape(arcShape);

        //Label placement
        double tiMid = (t1 + t2)/2.0;
        // Label placement follows the tangent at the middle parameter. The midpoint lies between
        // t1 and t2 whichever way t runs.
        double dx = arc.getDX(tiMid),
               dy = arc.getDY(tiMid);
        TextPainter textPainter = TextPainter.getPainter(dx, dy);
        int  xMid = Math.round((float)arc.getX(tiMid)),
             yMid = Math.round((float)arc.getY(tiMid));
        // Bounds come from the latest draw, and respondsAt uses them.
        textBounds = textPainter.getBounds(g, getLabel(), xMid, yMid, textStyle);

        g.setColor(color);

        //Paint the arrowhead, the arc and the label
        arrowhead.paint(g, arc, t2);
        // Filling the outline gives the stroked look.
        g.fill(arcShape);
        textPainter.drawText(g, getLabel(), xMid, yMid, textStyle);
    }

    @Override
    public boolean respondsAt(Point2D p){
                            //Combine arcshape response with label response
        return responseShape.contains(p) || textBounds.contains(p);
    }

    public void setTurnAngle(double ang)
    {
        arcSpecification.setTurnAngle(ang);
    }

 }
