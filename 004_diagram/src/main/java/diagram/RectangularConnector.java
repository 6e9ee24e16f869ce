package diagram;

public class RectangularConnector extends DiagramConnector
{

    private LinearCurve boundary;

    private IntersectionFinder intersectionFinder;

    /**
     * Returns the parameter on c where it meets the boundary. When the search does not converge, t
     * is returned.
     */
    private double getIntersectionParameter(Curve c, double t, double ang)
    {
        boolean found = intersectionFinder.findIntersection(c, t, boundary, ang);
        if(found) return intersectionFinder.getParameter1();
        return t;
    }

    public RectangularConnector(RectangularNode dn, LinearCurve b)
    {
        super(dn);
        boundary = b;
        // Shared finder, so its state is overwritten by any other search.
        intersectionFinder = IntersectionFinder.createIntersectionFinder();
    }

    @Override
    public DiagramConnection createConnection(String nm, DiagramConnector cr, ConnectionStyle s)
    {
        // Turn angle 0 makes the connection a straight line.
        return new ArcConnection(nm, this, cr, 0.0, s);
    }

}
