/*
 * Asks the shared curve.IntersectionFinder for a crossing of two segments' curves and keeps the
 * parameters it reports.
 */
package diagram;

import curve.Curve;
import curve.IntersectionFinder;

public class Intersection
{
    Segment segment1, segment2;
    IntersectionFinder intersectionFinder;
    private double  parameter1,
                    parameter2;

    public Intersection(Segment s1, Segment s2)
    {
        segment1 = s1;
        segment2 = s2;
        intersectionFinder = IntersectionFinder.createIntersectionFinder();
    }

    public double getParameter1() { return parameter1; }

    public double getParameter2() { return parameter2; }

    public boolean exists()
    {
        boolean doesExist;
        Curve curve = segment1.getCurve();
        // Each search starts at the middle of the segment's parameter range; for example, t0 0 and
        // t1 4 start at 2.
        double t = (segment1.getT0() + segment1.getT1())/2.0;
        Curve other = segment2.getCurve();
        double u = (segment2.getT0() + segment2.getT1())/2.0;
        doesExist = intersectionFinder.findIntersection(curve, t, other, u);
        // Parameters are copied whether or not the search succeeded, so getParameter1 and
        // getParameter2 hold meaning only after exists has run.
        parameter1 = intersectionFinder.getParameter1();
        parameter2 = intersectionFinder.getParameter2();
        return doesExist;
    }

}
