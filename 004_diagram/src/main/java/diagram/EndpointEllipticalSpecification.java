/*
 * Describes a circular arc between two endpoints that turns through a given angle, in the form
 * EllipticalCurve reads: a center, a signed diameter, and start and end angles t1 and t2.
 * setEndpoints stores the midpoint and half-chord, and setTurnAngle stores the half angle in
 * radians with its sine and cotangent. Each one then recomputes the arc from both sets of data, so
 * either can be changed alone.
 */
package diagram;

public class EndpointEllipticalSpecification
                            implements EndpointSpecification, EllipticalCurve.Controller
{

    /**
     * Turns of either sign with a magnitude below this many degrees become +MIN_TURN, so the sine
     * used as a divisor is never zero; getTurnAngle reads such a turn back as zero.
     */
    private static final double MIN_TURN = 0.006;

    private double  centerX, centerY,           //Basic specifications
                    widthHeight,
                    t1, t2;

    private double  midX, midY, delX, delY,     //Private data for setEndpoints(x1, y1, x2, y2)
                    offset,
                    midT;

    private double  turnDegrees,                //Private data for setTurnAngle(ang)
                    halfTurnAngle,
                    sine,
                    cotangent;

    //-- Controller methods --------------------------------------------------
    public double getCenterX()   { return centerX; }
    public double getCenterY()   { return centerY; }
    public double getWidth()     { return Math.abs(widthHeight); }
    public double getHeight()    { return widthHeight; }
    public double getT1()        { return t1; }
    public double getT2()        { return t2; }

    //-- private methods -----------------------------------------------------
    private void computeSpecifications()
    {
        // The center lies on the chord's perpendicular bisector, at half-chord times cot(half
        // angle) from the midpoint; for endpoints (0,0) and (2,0) turning 90 degrees, cot is 1 and
        // the center is (1,1).
        centerX = midX - delY*cotangent;
        centerY = midY + delX*cotangent;

        // Half-chord equals radius times sin(half angle), so this is the diameter; it is negative
        // for negative turns, which getHeight keeps and getWidth drops.
        widthHeight = (2.0*offset)/sine;

        if(halfTurnAngle > 0.0){
            //-- concave up ------------------------------------
            midT = Math.atan2(-delX, delY);
            t1 = midT - halfTurnAngle;
            t2 = midT + halfTurnAngle;
        }
        else{
            //-- concave down ----------------------------------
            midT = Math.atan2(delX, -delY);
            t1 = -midT + halfTurnAngle;   //Both rotation and vertical flip
            t2 = -midT - halfTurnAngle;   //cause t to decrease from t1 to t2
        }
    }

    //-- EndpointEllipticalSpecification methods -----------------------------
    public EndpointEllipticalSpecification(double x0, double y0, double x1, double y1,
                                           double ang)
    {
        // setTurnAngle must follow: the first pass inside setEndpoints runs while sine and
        // cotangent are still zero, and its results are replaced here.
        setEndpoints(x0, y0, x1, y1);
        setTurnAngle(ang);
    }

    public EndpointEllipticalSpecification()
    {
        this(0.0, 0.0, 1.0, 0.0, 0.0);
    }

    @Override
    public void setEndpoints(double x0, double y0, double x1, double y1)
    {
        midX = (x0 + x1)/2.0;
        midY = (y0 + y1)/2.0;
        delX = x1 - midX;
        delY = y1 - midY;
        offset = Math.hypot(delX, delY);
        computeSpecifications();
    }

    public void setTurnAngle(double ang)
    {
        turnDegrees = (Math.abs(ang) < MIN_TURN) ? MIN_TURN : ang;
        halfTurnAngle = (Math.PI*turnDegrees)/360.0;
        sine = Math.sin(halfTurnAngle);
        cotangent = Math.cos(halfTurnAngle)/sine;
        computeSpecifications();
    }

    public double getTurnAngle()
    {
        return (turnDegrees == MIN_TURN) ? 0.0 : turnDegrees;
    }

    @Override
    public String toString()
    {
        return "EllipticalEndpointSpecification(" + centerX + ", " + centerY + ", "
                + widthHeight + ", " + t1 + ", " + t2 + ")";
    }

}
