/*
 * Builds a PaintContext on a grid, adds node, arc, half-arc, text and cell-block visuals, calls
 * show(), paints the canvas into an image and samples pixels where each visual should be. It then
 * moves and recolours one node and applies that through showChanges, after which the recorded
 * change is back to zero and the node is drawn red at its new place. A second check counts the
 * rows an arrowhead covers.
 */
package display;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import curve.LinearCurve;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.SwingUtilities;

import org.junit.Test;

import painter.EllipsePainter;

public class CanvasTest {

    /**
     * Sizes the canvas to its preferred size and paints it on the event dispatch thread, waiting
     * for that to end, so the returned image is complete.
     */
    private static BufferedImage render(Canvas canvas) throws Exception {
        Dimension size = canvas.getPreferredSize();
        BufferedImage image = new BufferedImage(size.width, size.height, BufferedImage.TYPE_INT_RGB);
        SwingUtilities.invokeAndWait(() -> {
            canvas.setSize(size);
            Graphics2D g = image.createGraphics();
            canvas.paint(g);
            g.dispose();
        });
        return image;
    }

    /**
     * Dark means summed channels below 300 of 765; pure red sums to 255 and so counts as dark too,
     * which is why red pixels are checked with red().
     */
    private static boolean dark(BufferedImage image, int x, int y) {
        Color c = new Color(image.getRGB(x, y));
        return c.getRed() + c.getGreen() + c.getBlue() < 300;
    }

    private static boolean red(BufferedImage image, int x, int y) {
        Color c = new Color(image.getRGB(x, y));
        return c.getRed() > 150 && c.getGreen() < 100;
    }

    @Test
    public void canvasDrawsVisualsAndShowChangesCommitsMovesAndColours() throws Exception {
        // One grid unit is 4 steps of a 10 point font: 40 pixels, with one unit of padding.
        Grid grid = new Grid(new Font("SansSerif", Font.PLAIN, 10), 8, 5);
        grid.setSteps(4, 4);
        grid.setPads(1, 1);
        // (8 + 1) x 40 = 360 and (5 + 1) x 40 = 240; grid coordinate 0 lands at pixel 40, so grid
        // point (c, r) is drawn at (40 + 40c, 40 + 40r): a at (40, 40), b at (200, 40).
        assertEquals(new Dimension(360, 240), grid.getDisplaySize());
        assertEquals(new Dimension(40, 40), grid.getCellDisplaySize());
        PaintContext context = new PaintContext(grid);
        // Each node is 20 wide with a stroke of 2, so its outline lies at radius 10 from its
        // point.
        PainterVisual a = new PainterVisual(new EllipsePainter(20, 20, 2), new LinearMover());
        PainterVisual b = new PainterVisual(new EllipsePainter(20, 20, 2), new LinearMover());
        a.setPosition(0, 0);
        b.setPosition(4, 0);
        ArcVisual arc = new ArcVisual(a, b);
        arc.setLabel("x");
        HalfArcVisual half = new HalfArcVisual(b);
        half.setTo(4, 3);
        TextVisual text = new TextVisual("T");
        text.setPosition(2, 3);
        // The block from column 6 to 7 and row 2 to 3 starts at pixel (280, 120).
        CellBlockVisual block = new CellBlockVisual(6, 2, 7, 3);
        block.setColor(Color.RED);
        for (Visual v : new Visual[] {a, b, arc, half, text, block}) context.addVisual(v);
        context.show();

        BufferedImage image = render(context.getCanvas());
        assertTrue(dark(image, 50, 40));                  // a's outline, radius 10 around (40, 40)
        assertTrue(!dark(image, 40, 40));                 // a's white inside
        assertTrue(dark(image, 120, 40));                 // the arc between a and b
        assertTrue(!dark(image, 45, 40) && !dark(image, 195, 40)); // the arc stops at the outlines
        assertTrue(dark(image, 200, 100));                // the half arc from b downward
        assertTrue(red(image, 280, 120));                 // the cell block around (280, 120)

        // Moving a three rows down records a PositionChange with dY 3 until showChanges applies
        // it.
        a.setPosition(0, 3);
        a.setColor(Color.RED);
        assertEquals(3, a.getPositionChange().getDY());
        context.setShowChanges(true);
        context.showChanges();
        assertEquals(0, a.getPositionChange().getDY());
        // A still visual's change equals any other still change, in a hash set too.
        assertEquals(1, new java.util.HashSet<>(java.util.List.of(a.getPositionChange(), new PositionChange())).size());
        assertEquals(Color.RED, a.getColor());
        image = render(context.getCanvas());
        // a now sits at (40, 160), so its red outline crosses (50, 160) and nothing is left at
        // (50, 40).
        assertTrue(red(image, 50, 160));
        assertTrue(!dark(image, 50, 40));
    }

    @Test
    public void defaultArrowheadIsFortyFiveDegreesWide() {
        BufferedImage image = new BufferedImage(100, 100, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        LinearCurve curve = new LinearCurve(10, 50, 90, 50);
        // Paints the arrowhead at the end of the curve, x 90; column 84 cuts across the head, so
        // the lit rows there measure its width.
        new Arrowhead().paint(g, curve, curve.getLength());
        g.dispose();
        int rows = 0;
        for (int y = 0; y < 100; y++) {
            if ((image.getRGB(84, y) & 0xffffff) != 0) rows++;
        }
        // Eight long with sides at 22.5 degrees: about 2.5 pixels either side, two pixels back.
        assertTrue("rows " + rows, rows >= 3);
    }
}
