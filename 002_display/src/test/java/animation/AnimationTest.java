/*
 * Checks that a Position moves its value from the old point to the new one as an AnimationTimer's
 * time runs from zero to one, and that the timer repaints a registered component while it runs.
 * drawNode draws a node at the animated point, added to whatever translation the graphics already
 * carry. commit makes the new value the old one, so afterwards the position stays at the new point
 * at any time.
 */
package animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.JPanel;

import org.junit.Test;

public class AnimationTest {

    /** Moves in a straight line from the old point to the new one. */
    static class Straight extends Animator<Point2D> {
        /**
         * Linear interpolation; from (0, 0) to (40, 20) at t = 0.5 it gives (20, 10).
         */
        public Point2D animate(Point2D a, Point2D b, double t) {
            return new Point2D.Double(a.getX() + (b.getX() - a.getX()) * t, a.getY() + (b.getY() - a.getY()) * t);
        }
    }

    @Test
    public void positionMovesFromOldToNewOverTheTimersTime() {
        Position position = new Position(0, 0, new Straight());
        position.setNewValue(new Point2D.Double(40, 20));
        assertEquals(new Point2D.Double(20, 10), position.get(0.5));
        assertEquals(new Point2D.Double(0, 0), position.get(0));

        AtomicInteger repaints = new AtomicInteger();
        JPanel panel = new JPanel() {
            // Component.repaint() forwards to this overload, so each repaint the timer asks for is
            // counted here and nothing is painted.
            public void repaint(long tm, int x, int y, int w, int h) {
                repaints.incrementAndGet();
            }
        };
        AnimationTimer timer = new AnimationTimer(5, 0.05, true);
        timer.registerComponent(panel);
        // The assertions right after this call expect it to have run the time up to 1.0 before
        // returning.
        timer.startTiming();
        assertEquals(1.0, timer.getTime(), 0.0);
        assertTrue("repaints " + repaints.get(), repaints.get() >= 10);
        assertEquals(new Point2D.Double(40, 20), position.get(timer.getTime()));

        BufferedImage image = new BufferedImage(50, 50, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        // The graphics are already translated, as in a component placed away from the origin.
        g.translate(5, 0);
        // getTranslation(0.5) sets the point drawNode uses, (20, 10); with the graphics already
        // shifted 5 to the right, the 1 by 1 white square lands at pixel (25, 10).
        position.getTranslation(0.5);
        position.drawNode(g, (Graphics2D ng) -> {
            ng.setColor(Color.WHITE);
            ng.fillRect(0, 0, 1, 1);
        });
        g.dispose();
        assertEquals(Color.WHITE.getRGB(), image.getRGB(25, 10));
        // After commit the old value is (40, 20), so even time 0 gives the new point.
        position.commit();
        assertEquals(new Point2D.Double(40, 20), position.get(0));
    }
}
