/*
 * Checks painters and text placement. The TextPainterTest window draws its sample text near its
 * centre, moves it with the chosen TextPlacement and draws orange only once its check box is
 * clicked. Each TextPlacement offsets a text box by half its width and height, painter extents
 * include half the stroke, and shapes are filled and outlined at the point they are drawn at.
 */
package painter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import curve.Curve;

import display.TextPlacement;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class PainterTest {

    /**
     * Lays the panel out at 500 by 300 and paints it on the event dispatch thread; the checks that
     * follow expect the sample around the centre, (250, 150).
     */
    private static BufferedImage paint(TextPainterTest panel) throws Exception {
        BufferedImage image = new BufferedImage(500, 300, BufferedImage.TYPE_INT_RGB);
        SwingUtilities.invokeAndWait(() -> {
            panel.setSize(500, 300);
            panel.doLayout();
            Graphics2D g = image.createGraphics();
            panel.paint(g);
            g.dispose();
        });
        return image;
    }

    /** Bounds of the pixels of one colour below the control row. */
    private static Rectangle find(BufferedImage image, int rgb) {
        Rectangle bounds = null;
        for (int y = 60; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                if ((image.getRGB(x, y) & 0xffffff) == rgb) {
                    Rectangle pixel = new Rectangle(x, y, 1, 1);
                    bounds = bounds == null ? pixel : bounds.union(pixel);
                }
            }
        }
        return bounds;
    }

    /**
     * Depth-first search that returns the first component of the type, or null.
     */
    private static <T extends Component> T child(Container c, Class<T> type) {
        for (Component each : c.getComponents()) {
            if (type.isInstance(each)) return type.cast(each);
            if (each instanceof Container) {
                T found = child((Container) each, type);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void textPlacementWindowDrawsTheSampleAroundTheAnchor() throws Exception {
        TextPainterTest panel = new TextPainterTest();
        Rectangle text = find(paint(panel), 0x000000);
        assertNotNull(text);
        assertTrue(text.contains(250, 150) || Math.abs(text.getCenterX() - 250) < 5);
        assertTrue(text.width > 150);
        // No orange is drawn until the check box is clicked.
        assertEquals(null, find(paint(panel), Color.orange.getRGB() & 0xffffff));

        JComboBox<?> placements = child(panel, JComboBox.class);
        assertEquals(9, placements.getItemCount());
        SwingUtilities.invokeAndWait(() -> placements.setSelectedItem(TextPlacement.LEFT_TOP));
        Rectangle moved = find(paint(panel), 0x000000);
        // LEFT_TOP puts the text box's top-left corner at the anchor, so every black pixel lies
        // right of and below about (250, 150), with 2 pixels of slack.
        assertTrue(moved.x >= 248 && moved.y >= 148);

        JCheckBox showBox = child(panel, JCheckBox.class);
        SwingUtilities.invokeAndWait(showBox::doClick);
        assertNotNull(find(paint(panel), Color.orange.getRGB() & 0xffffff));
    }

    @Test
    public void placementsOffsetTheTextBoxFromTheAnchor() {
        double w = 10, h = 4;
        // With w 10 and h 4 the offsets are plus or minus half of each, +5, 0, -5 and +2, 0, -2,
        // listed in the enum's order with x changing slowest.
        double[][] expected = {
            {5, 2}, {5, 0}, {5, -2}, {0, 2}, {0, 0}, {0, -2}, {-5, 2}, {-5, 0}, {-5, -2}};
        TextPlacement[] all = TextPlacement.values();
        for (int i = 0; i < all.length; i++) {
            Point2D offset = all[i].getOffset(w, h);
            assertEquals(all[i].name(), expected[i][0], offset.getX(), 0.0);
            assertEquals(all[i].name(), expected[i][1], offset.getY(), 0.0);
        }
        assertEquals(6.0, TextPlacement.LEFT_TOP.getOffsetX(w, 1), 0.0);
    }

    @Test
    public void extentsIncludeHalfTheStrokeOnEachSide() {
        // Width 10 + stroke 2 = 12 and height 22; min x is -12 / 2 = -6 and max y 22 / 2 = 11, so
        // extents are centred on the point.
        Painter rectangle = new RectanglePainter(10, 20, 2);
        assertEquals(12.0, rectangle.getWidth(), 1e-9);
        assertEquals(22.0, rectangle.getHeight(), 1e-9);
        assertEquals(-6.0, rectangle.getMinX(), 1e-9);
        assertEquals(11.0, rectangle.getMaxY(), 1e-9);
        Painter text = new TextPainter("Mm", 20f);
        assertEquals(-text.getWidth() / 2, text.getMinX(), 1e-9);
        assertEquals(text.getHeight() / 2, text.getMaxY(), 1e-9);

        // The boundary of a 20-wide ellipse with stroke 2 spans 22 between angles 0 and pi, the
        // full width including the stroke.
        Curve boundary = new EllipsePainter(20, 10, 2).getBoundary();
        boundary.setCenter(new Point2D.Double(100, 50));
        double[] xs = {boundary.getX(0), boundary.getX(Math.PI)};
        assertEquals(22.0, Math.abs(xs[0] - xs[1]), 1e-6);
    }

    @Test
    public void shapesAreFilledAndOutlinedAtTheirPoint() {
        BufferedImage image = new BufferedImage(100, 100, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.BLUE);
        // The rectangle is filled red and outlined in g's blue; (30, 30) is its centre and (20,
        // 30) lies on its left edge.
        new RectanglePainter(20, 20, 2).drawOn(g, 30, 30, Color.RED);
        new EllipsePainter(20, 20, 2).drawOn(g, 70, 70);
        g.dispose();
        assertEquals(Color.RED.getRGB(), image.getRGB(30, 30));
        assertTrue(isBlue(image.getRGB(20, 30)));
        // Without a fill the ellipse's inside keeps the image's starting black.
        assertEquals(0, image.getRGB(70, 70) & 0xffffff);
        assertTrue(isBlue(image.getRGB(80, 70)));
    }

    private static boolean isBlue(int rgb) {
        Color c = new Color(rgb);
        return c.getBlue() > 100 && c.getRed() < 60;
    }
}
