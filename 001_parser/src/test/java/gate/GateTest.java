/*
 * Checks that every gate shape from ShapeFactory is drawn near its position, with width and height
 * swapped when turned from EAST to NORTH. It also checks where the XOR extra arc lies, and that
 * Style properties inherit from a parent and survive store and load. drawn renders a painter on a
 * white 200 × 200 image and measures the pixels it changed.
 */
package gate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class GateTest {

    /** Bounds of the pixels the painter draws on a white image. */
    private static Rectangle drawn(Painter painter) {
        // TYPE_INT_RGB has no alpha channel, so every pixel starts white after the fill.
        BufferedImage image = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 200, 200);
        g.setColor(Color.BLACK);
        painter.drawOn(g);
        g.dispose();
        Rectangle bounds = null;
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) {
                // The mask keeps only the RGB bits of the value getRGB returns; any pixel that is
                // not pure white counts as drawn.
                if ((image.getRGB(x, y) & 0xffffff) != 0xffffff) {
                    Rectangle pixel = new Rectangle(x, y, 1, 1);
                    bounds = bounds == null ? pixel : bounds.union(pixel);
                }
            }
        }
        // null when the painter drew nothing.
        return bounds;
    }

    @Test
    public void everyShapeIsDrawnAtItsPositionSizeAndOrientation() {
        ShapeFactory factory = new ShapeFactory();
        Style style = new Style();
        style.setProperty("gate.height", 40);
        List<String> names = new ArrayList<>();
        factory.getShapeNames().forEachRemaining(names::add);
        // The shape names must come in exactly this order.
        assertEquals(List.of("and", "or", "xor", "inverter", "buffer", "mux", "alu"), names);
        for (String name : names) {
            Painter painter = new Painter(style, factory.getShape(name), name);
            // Each gate is drawn around (100, 100), and its drawing must touch the 80 × 80 box
            // centred there.
            painter.setPosition(100, 100);
            painter.setOrientation(Orientation.EAST);
            Rectangle east = drawn(painter);
            assertTrue(name, east != null && east.intersects(new Rectangle(60, 60, 80, 80)));
            painter.setOrientation(Orientation.NORTH);
            Rectangle north = drawn(painter);
            // Turning to NORTH must swap width and height, with 2 pixels of tolerance for
            // rounding.
            assertEquals(name, east.width, north.height, 2);
            assertEquals(name, east.height, north.width, 2);
        }
    }

    @Test
    public void xorExtraArcStandsBehindTheInputArc() {
        // The OR outline starts at x = 0; the extra arc reaches 0.125 further left.
        assertEquals(-0.125, XOrShape.getShape().getBounds2D().getMinX(), 1e-9);
    }

    @Test
    public void stylesInheritAndStoreTheirOwnProperties() throws Exception {
        Style parent = new Style();
        parent.setProperty("gate.height", 20);
        Style child = new Style(parent);
        // The child has no value of its own yet, so it reads the parent's 20.
        assertEquals(20.0, child.getProperty("gate.height"), 0.0);
        child.setProperty("gate.height", 30);
        // Setting the value on the child does not change the parent.
        assertEquals(20.0, parent.getProperty("gate.height"), 0.0);
        // A property set nowhere gives NaN rather than an exception.
        assertTrue(Double.isNaN(child.getProperty("missing")));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        child.store(out, null);
        Style loaded = new Style();
        loaded.load(new ByteArrayInputStream(out.toByteArray()));
        // The child's own value, 30, survives a store and load through bytes.
        assertEquals(30.0, loaded.getProperty("gate.height"), 0.0);
    }
}
