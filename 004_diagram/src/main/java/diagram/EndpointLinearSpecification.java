/*
 * Turns two endpoints into the start point, direction angle in radians and length that LinearCurve
 * reads, so the curve runs from the first endpoint at t=0 to the second at t=getT2(). For (1,1) to
 * (4,5), angle is atan2(4,3) and t2 is 5.
 */
package diagram;

public class EndpointLinearSpecification implements EndpointSpecification,
                                                    LinearCurve.Controller
{

    private double  x,
                    y,
                    angle,
                    t2;

    //-- Controller methods --------------------------------------------------
    public double getX()     { return x; }
    public double getY()     { return y; }
    public double getAngle() { return angle; }

    //-- EndpointSpecification methods ---------------------------------------
    public EndpointLinearSpecification(double x0, double y0, double x1, double y1)
    {
        setEndpoints(x0, y0, x1, y1);
    }

    @Override
    public double getT1() { return 0.0; }

    @Override
    public double getT2() { return t2; }

    @Override
    public void setEndpoints(double x0, double y0, double x1, double y1)
    {
        x = x0;
        y = y0;
        double delX = x1 - x0,
               delY = y1 - y0;
        angle = Math.atan2(delY, delX);
        t2 = Math.hypot(delX, delY);
    }

}
