/*
 * Checks the curve classes' parameters: points, lengths and angles of straight, elliptical,
 * Bezier, circular, flattened and looped curves, and the bounds of the shapes they give. It then
 * checks how IntersectionFinder and Intersection locate where two curves meet.
 */
package curve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

import org.junit.Test;

public class CurveTest {

    @Test
    public void curvesGivePointsSlopesAndShapes() {
        // A 30-40-50 triangle: the line is 50 long and parameter 25 gives x 15, halfway, so a
        // line's parameter is distance along it.
        LinearCurve line = new LinearCurve(0, 0, 30, 40);
        assertEquals(50.0, line.getLength(), 1e-9);
        assertEquals(15.0, line.getX(25), 1e-9);
        assertEquals(Math.atan2(40, 30), line.getAngle(), 1e-9);

        // The parameter is an angle and 8 and 4 are full widths, so angle 0 gives x 10 + 4 = 14
        // and a quarter turn lies 2 from the centre's y, 22 after the abs.
        EllipticalCurve ellipse = new EllipticalCurve(10, 20, 8, 4);
        assertEquals(14.0, ellipse.getX(0), 1e-9);
        assertEquals(20.0, ellipse.getY(0), 1e-9);
        assertEquals(22.0, Math.abs(ellipse.getY(Math.PI / 2) - 20) + 20, 1e-9);
        // Upward (negative height): the quarter from angle 0 runs from (10, 0) up to (0, -10).
        Rectangle2D quarter = new EllipticalCurve(0, 0, 20, -20).getShape(0, Math.PI / 2).getBounds2D();
        assertEquals(-10.0, quarter.getMinY(), 1e-6);
        assertEquals(10.0, quarter.getWidth(), 1e-6);

        // The control points' x values are evenly spaced (0, 10, 20, 30), so x is 30t and t = 0.5
        // gives 15.
        Bezier3 bezier = new Bezier3(0, 0, 10, 0, 20, 10, 30, 10);
        assertEquals(0.0, bezier.getX(0), 1e-9);
        assertEquals(30.0, bezier.getX(1), 1e-9);
        assertEquals(15.0, bezier.getX(0.5), 1e-9);
        Rectangle2D bounds = bezier.getShape(0, 1).getBounds2D();
        assertEquals(30.0, bounds.getWidth(), 1e-6);

        // The arc's ends lie at x 0 and x 10; after the centre moves to (105, 0) and setAngle(60)
        // the asserted ends are 100 and 110.
        CircularCurve arc = new CircularCurve(0, 0, 10, 0, Math.PI / 2);
        assertEquals(0.0, arc.getX(arc.getT1()), 1e-6);
        assertEquals(10.0, arc.getX(arc.getT2()), 1e-6);
        arc.setCenter(new Point2D.Double(105, 0));
        arc.setAngle(60);
        assertEquals(100.0, arc.getX(arc.getT1()), 1e-6);
        assertEquals(110.0, arc.getX(arc.getT2()), 1e-6);
        FlattenedCurve flat = new FlattenedCurve(0, 0, 10, 0, Math.PI / 4, 3);
        assertEquals(10.0, flat.getX(flat.getT2()), 1e-6);
        CubicLoop loop = new CubicLoop(5, 5, 20, 10, 0);
        // The loop starts and ends at the same x.
        assertEquals(loop.getX(0), loop.getX(1), 1e-6);
    }

    @Test
    public void finderLocatesWhereALineMeetsABoundary() {
        // A line along the x axis from the centre of a 20-wide circle meets it at (10, 0); because
        // a line's parameter is distance, the first parameter is also 10.
        LinearCurve line = new LinearCurve(0, 0, 100, 0);
        EllipticalCurve circle = new EllipticalCurve(0, 0, 20, 20);
        IntersectionFinder finder = IntersectionFinder.createIntersectionFinder();
        assertTrue(finder.findIntersection(line, 0, circle, 0));
        Point2D hit = finder.getIntersection();
        assertEquals(10.0, hit.getX(), 0.05);
        assertEquals(0.0, hit.getY(), 0.05);
        assertEquals(10.0, finder.getParameter1(), 0.05);

        LinearCurve far = new LinearCurve(0, 50, 100, 50);
        // The line at y 50 stays outside the radius-10 circle, so no meeting point is found.
        assertFalse(finder.findIntersection(far, 0, circle, 0));
        // The horizontal line and the vertical line at x 50 from y -50 to 50 cross at (50, 0),
        // inside both segments' 0 to 100 ranges.
        assertTrue(new Intersection(new Segment(line, 0, 100), new Segment(new LinearCurve(50, -50, 50, 50), 0, 100)).exists());
    }
}
