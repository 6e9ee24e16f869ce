package diagram;

public class PointConnector extends DiagramConnector
{

    public PointConnector(DiagramNode n)
    {
        super(n);
    }

    @Override
    public DiagramConnection createConnection(String nm, DiagramConnector cr, ConnectionStyle s)
    {
        // Curvature comes from the style's angle, so connections from a point connector may arc.
        double angle = s.getAngle();
        return new ArcConnection(nm, this, cr, angle, s);
    }
}
