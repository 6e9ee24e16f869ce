package diagram;

import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Point2D;

/**
 * Invisible node with no shape that never responds to the pointer. Every point maps to its single
 * point connector.
 */
public class HiddenNode extends TemplateNode
{

    PointConnector connector;

    @Override protected Shape createShape(double x, double y, double w, double h){ return null; }
    @Override protected void createConnectors(){ connector = new PointConnector(this); }

    public HiddenNode(String nm, double x, double y)
    {
        // No style, since nothing is drawn.
        super(nm, x, y, null);
    }

    @Override
    public DiagramConnector getConnector(Point2D p){ return connector; }

    @Override
    public void drawOn(Graphics2D g){}

    @Override
    public boolean respondsAt(Point2D p) { return false; }

    /**
     * There is no edge to clip against, so the starting parameter is returned unchanged.
     */
    @Override
    public double getIntersectionParameter(Curve curve, double t, double ang){ return t; }

}
