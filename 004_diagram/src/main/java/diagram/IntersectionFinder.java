package diagram;

import java.awt.geom.Point2D;

/**
 * Only one shared instance is handed out. Search state lives in fields, so each search overwrites
 * the results of the one before.
 */
public class IntersectionFinder
{

    private static IntersectionFinder   theIntersectionFinder;

    public static IntersectionFinder createIntersectionFinder() {
        if(theIntersectionFinder == null) theIntersectionFinder = new IntersectionFinder();
        return theIntersectionFinder;
    }

    /*
     * Searches for an intersection point of two curves c1 and c2 with the
     * two-dimensional Newton-Raphson technique. At each iteration, with
     *
     * Δx = x2 - x1 and Δy = y2 - y1
     *
     * (x1, y1 = c1(t1); x2, y2 = c2(t2)), the steps Δt1 and Δt2 solve
     *
     * dx1*Δt1 - dx2*Δt2 = Δx
     * dy1*Δt1 - dy2*Δt2 = Δy
     *
     * by Cramer's rule, with d = dx1*dy2 - dx2*dy1:
     *
     * Δt1 = (Δx*dy2 - Δy*dx2)/d
     * Δt2 = (Δx*dy1 - Δy*dx1)/d
     */

    private int maxIterations = 10;

    public int getMaxIterations() { return maxIterations; }

    public void setMaxIterations(int max) { maxIterations = max; }

    /**
     * Compared against |Δx| + |Δy|, the Manhattan distance between the two curve points.
     */
    private double tolerance = 0.01;

    public double getTolerance() { return tolerance; }

    public void setTolerance(double tol) { tolerance = tol; }

    //-- the data for a search -----------------------------------------------
    private Curve   curve1,
                    curve2;

    private double  parameter1,
                    parameter2;

    private Point2D intersection;   //might not give true intersection if tolerance was too high

    private int iterationCount;     //Available to the client, for evaluation

    //-- temporary data for each iteration -----------------------------------
    private double  discriminant,
                    error;

    public IntersectionFinder() {}

    //-----------------------------------------------------------------------
    //Search is actualized by:
    //-----------------------------------------------------------------------
    public boolean findIntersection(Curve c1, double t1, Curve c2, double t2)
    {
        curve1 = c1;
        curve2 = c2;
        parameter1 = t1;
        parameter2 = t2;
        iterationCount = 0;
        // Cleared so getIntersection recomputes the point for this search.
        intersection = null;

        while(true){
            double deltaX = curve2.getX(parameter2) - curve1.getX(parameter1),
                   deltaY = curve2.getY(parameter2) - curve1.getY(parameter1);
            error = Math.abs(deltaX) + Math.abs(deltaY);
            // Tested before the iteration limit, so a start already within tolerance succeeds with
            // zero iterations. With maxIterations 0, only the start point is tested.
            if(error < tolerance) return true;
            if(iterationCount >= maxIterations) return false;

            double dx1 = curve1.getDX(parameter1),
                   dy1 = curve1.getDY(parameter1),
                   dx2 = curve2.getDX(parameter2),
                   dy2 = curve2.getDY(parameter2);
            discriminant = dx1*dy2 - dx2*dy1;
            // Both parameters move by the Cramer steps of the block comment above, bringing the
            // two curve points toward each other.
            parameter1 += (deltaX*dy2 - deltaY*dx2)/discriminant;
            parameter2 += (deltaX*dy1 - deltaY*dx1)/discriminant;

            // Counts Newton steps taken, not curve evaluations.
            iterationCount++;
        }
    }

    public Point2D getIntersection()
    {
        if(intersection == null){
            double x, y;
            // Midpoint of the two curve points, which can differ by up to the tolerance. It is
            // computed once per search and cached, and after a failed search it uses the last
            // estimates.
            x = (curve1.getX(parameter1) + curve2.getX(parameter2))/2.0;
            y = (curve1.getY(parameter1) + curve2.getY(parameter2))/2.0;
            intersection = new Point2D.Double(x, y);
        }
        return intersection;
    }

    public double getParameter1() { return parameter1; }

    public double getParameter2() { return parameter2; }

    public double getDiscriminant() { return discriminant; }

    public int getIterationCount() { return iterationCount; }

    public double getError() { return error; }

}
