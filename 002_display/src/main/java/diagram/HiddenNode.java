package diagram;

import curve.Curve;

import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Point2D;

/**
 * Invisible node used as a bare endpoint. It has no shape, draws nothing, ignores clicks and gives
 * its single point connector for any point.
 */
public class HiddenNode extends TemplateNode{
    PointConnector connector;

    /**
     * Create a null shape
     * @param x coordinate of the center
     * @param y coordinate of the center
     * @param w width
     * @param h height
     * @return null
     */
    @Override
    protected Shape createShape(double x, double y, double w, double h){
        // The null shape is never read, because drawOn and respondsAt are overridden and don't use
        // the cached shapes.
        return null;
    }

    /**
     * Create a single point connector
     */
    @Override
    protected void createConnectors(){
        connector = new PointConnector(this);
    }

    /**
     * Create an empty hidden node with a specified name, center
     * @param name name of this node
     * @param x coordinate of this hidden node
     * @param y coordinate of this hidden node
     */
    public HiddenNode(String name,double x, double y){
        super(name,x,y, null);
    }


    @Override
    public DiagramConnector getConnector(Point2D point) {
        return connector;
    }


    @Override
    public void drawOn(Graphics2D g){
        return;
    }

    /**
     * Do not respond to any clicks
     */
    @Override
    public boolean respondsAt(Point2D point){
        return false;
    }

    /**
     * All intersection parameters are at the base parameter
     * @param curve curve that intersects this node's shape
     * @param t base parameter for the intersection search
     * @param angle out angle to the segment from the base parameter
     * @return the base parameter
     */
    public double getIntersectionParameter(Curve curve, double t, double angle){
        // Returning the base parameter leaves the curve unclipped at this end.
        return t;
    }
}
