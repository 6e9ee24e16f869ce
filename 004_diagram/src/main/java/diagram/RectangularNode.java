package diagram;

import java.awt.Shape;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

/**
 * Node drawn as a rectangle centered on (x, y). Its four sides are kept as line curves.
 */
public class RectangularNode extends TemplateNode
{
    List<LinearCurve> sides;

    @Override
    protected Shape createShape(double x, double y, double w, double h)
    {
        // (x, y) is the center. w = 4 and h = 2 at (0,0) give left -2, right 2, top -1, bottom 1.
        double  left = x - 0.5*w,
                right = x + 0.5*w,
                top = y - 0.5*h,
                bottom = y + 0.5*h;

        //Sides in the order top, left, right, bottom
        sides = new ArrayList<>();
        // Each side runs left to right or top to bottom, with parameter 0 at its first corner and
        // the side length at its second.
        EndpointLinearSpecification topSpec = new EndpointLinearSpecification(left, top, right, top);
        sides.add(new LinearCurve(topSpec));
        EndpointLinearSpecification leftSpec = new EndpointLinearSpecification(left, top, left, bottom);
        sides.add(new LinearCurve(leftSpec));
        EndpointLinearSpecification rightSpec = new EndpointLinearSpecification(right, top, right, bottom);
        sides.add(new LinearCurve(rightSpec));
        EndpointLinearSpecification bottomSpec = new EndpointLinearSpecification(left, bottom, right, bottom);
        sides.add(new LinearCurve(bottomSpec));

        // Every createShape call replaces the list of sides.
        return new Rectangle2D.Double(left, top, w, h);
    }

    @Override
    protected void createConnectors()
    {
    }

    public RectangularNode(String nm, double x, double y, NodeStyle ns)
    {
        super(nm, x, y, ns);
    }

    @Override
    public DiagramConnector getConnector(Point2D p)
    {
        //TODO: determine the connector closest to point
        return null;
    }

    @Override
    public double getIntersectionParameter(Curve c, double t, double ang) { return 0.0; }

}
