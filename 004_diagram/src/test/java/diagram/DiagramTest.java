/*
 * Tests the diagram package by building small diagrams of nodes, arcs and a sprite, painting them
 * into an off-screen image and checking pixels, hit lookups and selection. Each test sets up its
 * own Diagram and DiagramPanel. The shared styles are fixed once in a static block. The paint and
 * click helpers run their Swing work on the event thread and wait for it, so every assertion sees
 * the finished picture or the settled selection. Colour checks use thresholds rather than exact
 * values so that antialiased edges still count.
 */
package diagram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import display.Arrowhead;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;

import javax.swing.SwingUtilities;

import org.junit.Test;

import style.ConnectionStyle;
import style.NodeStyle;
import style.StrokeType;
import style.TextStyle;
import style.TextType;

public class DiagramTest {

    /**
     * Shared by every test; the static block below gives nodes a white fill and both styles a
     * green selection colour, which the ink and green checks depend on.
     */
    private static final TextStyle TEXT = new TextStyle(TextType.sans.createFont(12f), Color.BLACK);
    private static final NodeStyle NODE = new NodeStyle(40, 30, StrokeType.solid.createStroke(2f), Color.BLACK, TEXT);
    private static final ConnectionStyle LINE =
        new ConnectionStyle(StrokeType.solid.createStroke(2f), Color.BLACK, TEXT, new Arrowhead());

    static {
        NODE.setFillColor(Color.WHITE);
        NODE.setSelectedColor(Color.GREEN);
        LINE.setSelectedColor(Color.GREEN);
    }

    /** The caller's sprite: a filled 10 by 10 square. */
    static class Square extends Sprite {
        Square() {
            super("square", 10, 10);
        }

        /**
         * Draws in the sprite's own coordinates, so the square covers 0..9 on each axis before it
         * is placed.
         */
        protected void drawImage(Graphics2D g) {
            g.setColor(Color.BLUE);
            g.fillRect(0, 0, 10, 10);
        }
    }

    /**
     * Sizing the panel to 300 by 200 matches the image, because the panel is never shown in a
     * window and would otherwise have no size to paint into.
     */
    private static BufferedImage paint(DiagramPanel panel) throws Exception {
        BufferedImage image = new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB);
        SwingUtilities.invokeAndWait(() -> {
            panel.setSize(300, 200);
            Graphics2D g = image.createGraphics();
            panel.paint(g);
            g.dispose();
        });
        return image;
    }

    /**
     * Masking off the top byte compares only red, green and blue, so any pixel that is not pure
     * white counts as drawn.
     */
    private static boolean ink(BufferedImage image, int x, int y) {
        return (image.getRGB(x, y) & 0xffffff) != 0xffffff;
    }

    /**
     * Accepts any strongly green, weakly red pixel, so antialiased selection strokes pass while
     * black and white do not.
     */
    private static boolean green(BufferedImage image, int x, int y) {
        Color c = new Color(image.getRGB(x, y));
        return c.getGreen() > 150 && c.getRed() < 100;
    }

    @Test
    public void diagramPaintsFindsAndSelectsItsElements() throws Exception {
        Diagram diagram = new Diagram();
        DiagramNode a = new EllipticalNode("A", 50, 50, NODE);
        DiagramNode b = new EllipticalNode("B", 150, 50, NODE);
        DiagramNode box = new RectangularNode("Box", 150, 150, NODE);
        diagram.addNode(a);
        diagram.addNode(b);
        diagram.addNode(box);
        // Connector lookups pass null, and the arc is built from A's connector toward B's and then
        // added to the diagram on its own.
        DiagramConnection ab = a.getConnector(null).createConnection("ab", b.getConnector(null), LINE);
        diagram.addConnection(ab);
        Square square = new Square();
        // The pixel check at 255,155 below expects the square to cover a point five pixels right
        // of and below the point given here.
        square.moveTo(250, 150);
        diagram.addSprite(square);
        DiagramPanel panel = new DiagramPanel(diagram);
        BufferedImage image = paint(panel);

        assertTrue(ink(image, 100, 50));                 // the straight arc between them
        // The box is centred at 150, so its left edge lies 20 to the left at 130; the white fill
        // leaves 140 blank inside it.
        assertTrue(ink(image, 130, 140) && !ink(image, 140, 140)); // the box's edge at x = 130
        assertTrue(ink(image, 50, 50) || ink(image, 48, 47)); // A's label
        assertEquals(Color.BLUE.getRGB(), image.getRGB(255, 155));

        // Each lookup point matches a painted check above, and 10,190 is blank canvas, so it finds
        // nothing.
        assertSame(a, diagram.getElementAt(new Point2D.Double(50, 50)));
        assertSame(ab, diagram.getElementAt(new Point2D.Double(100, 50)));
        assertSame(square, diagram.getElementAt(new Point2D.Double(255, 155)));
        assertNull(diagram.getElementAt(new Point2D.Double(10, 190)));

        // A single click selects what lies under it; clicking B then shows that selecting one
        // element deselects the arc.
        click(panel, 100, 50);
        assertTrue(ab.isSelected());
        assertTrue(green(paint(panel), 100, 50));
        click(panel, 150, 50);
        assertTrue(b.isSelected());
        assertFalse(ab.isSelected());
        // The same empty point that returned null above clears the selection.
        click(panel, 10, 190);
        assertFalse(b.isSelected());

        // The arc follows a node that moves.
        b.setCenter(50, 150);
        // Once B moves to 50,150 the arc runs from 50,50 to 50,150, so its midpoint is 50,100.
        paint(panel);
        assertSame(ab, diagram.getElementAt(new Point2D.Double(50, 100)));

        // After the arc, the sprite and B are removed, the old arc midpoint is empty and A is the
        // first node left.
        diagram.removeConnection(ab);
        diagram.removeSprite(square);
        diagram.removeNode(b);
        assertNull(diagram.getElementAt(new Point2D.Double(100, 50)));
        assertSame(a, diagram.getNodes().next());
    }

    private static void click(DiagramPanel panel, int x, int y) throws Exception {
        // Click count 1 with button 1, sent through dispatchEvent on the event thread, so the
        // panel's listeners have run before the call returns.
        SwingUtilities.invokeAndWait(() -> panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_CLICKED,
            System.currentTimeMillis(), 0, x, y, 1, false, MouseEvent.BUTTON1)));
    }

    @Test
    public void turnedArcsBendAndSelfConnectionsLoopBack() throws Exception {
        Diagram diagram = new Diagram();
        DiagramNode a = new EllipticalNode("A", 50, 100, NODE);
        DiagramNode b = new EllipticalNode("B", 150, 100, NODE);
        diagram.addNode(a);
        diagram.addNode(b);
        ArcConnection bent = new ArcConnection("bent", a.getConnector(null), b.getConnector(null), 0, LINE);
        bent.setTurnAngle(90);
        diagram.addConnection(bent);
        SelfConnection loop = new SelfConnection("self", b.getConnector(null), 60, 120, LINE);
        diagram.addConnection(loop);
        DiagramPanel panel = new DiagramPanel(diagram);
        // The checks below must hold with the grid drawn as well.
        panel.setShowGrid(true);
        BufferedImage image = paint(panel);

        // A quarter-circle turn over a chord of 100 leaves the chord by about 21 at its middle.
        assertFalse(ink(image, 100, 100));
        // A quarter circle on a chord of 100 has radius 100/√2 ≈ 70.7 and rises 70.7 × (1 − cos
        // 45°) ≈ 20.7 above the chord, hence 79 or 121 depending on which side the arc bends.
        assertTrue(ink(image, 100, 79) || ink(image, 100, 121));
        assertSame(bent, diagram.getElementAt(new Point2D.Double(100, ink(image, 100, 79) ? 79 : 121)));
        // The loop's angle and length are read back from the connection rather than from the
        // constructor's arguments, so this check does not depend on their order.
        assertTrue(loop.getLength() > 0);
        double angle = Math.toRadians(loop.getAngle());
        // Angles turn counterclockwise on the screen, where y grows downward.
        double far = loop.getLength();
        Point2D tip = new Point2D.Double(150 + far * Math.cos(angle), 100 - far * Math.sin(angle));
        boolean drawn = false;
        // Searches a 9 by 9 box around the computed tip to allow for rounding and stroke width.
        for (int dx = -4; dx <= 4 && !drawn; dx++) {
            for (int dy = -4; dy <= 4 && !drawn; dy++) {
                drawn = ink(image, (int) tip.getX() + dx, (int) tip.getY() + dy);
            }
        }
        assertTrue("loop drawn near " + tip, drawn);
    }

    @Test
    public void plainTextTakesTheGraphicsColourAfterStyledText() {
        BufferedImage image = new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setFont(TEXT.getFont());
        g.setColor(Color.BLUE);
        // Red styled text is drawn first at x 50; the plain call at x 150 takes no style and must
        // use the graphics colour, which is still blue.
        TextPainter.CENTER_MIDDLE.drawText(g, "MM", 50, 50, new diagram.TextStyle(TEXT.getFont(), Color.RED));
        TextPainter.CENTER_MIDDLE.drawText(g, "MM", 150, 50);
        g.dispose();
        // Only the right half, x 100 to 199, is counted, so the red text on the left cannot add to
        // the tally.
        int blue = 0, red = 0;
        for (int x = 100; x < 200; x++) {
            for (int y = 0; y < 100; y++) {
                Color c = new Color(image.getRGB(x, y));
                if (c.getBlue() > 150 && c.getRed() < 100) blue++;
                if (c.getRed() > 150 && c.getBlue() < 100) red++;
            }
        }
        assertTrue("blue " + blue + ", red " + red, blue > 0 && red == 0);
    }
}
