/*
 * Checks that a Grid turns grid coordinates into display pixels, and that the style classes build
 * fonts and strokes. A style made from another takes every value it does not set from that one,
 * and inherit() drops an override so the parent's value shows again.
 */
package style;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import display.Arrowhead;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Stroke;

import org.junit.Test;

public class StyleTest {

    @Test
    public void gridPlacesGridCoordinatesOnTheDisplay() {
        Grid grid = new Grid(12f, 0.5, 2, 1, 0);
        assertEquals(18.0, grid.getDisplayX(2), 1e-9);
        assertEquals(48.0, grid.getDisplayY(2), 1e-9);
        assertEquals(12.0, grid.getDisplayWidth(2), 1e-9);
    }

    @Test
    public void stylesBuildFontsStrokesAndInheritWhatTheyDoNotSet() {
        Font font = TextType.sans.createFont(14f);
        assertEquals(14f, font.getSize2D(), 0f);
        Stroke stroke = StrokeType.solid.createStroke(3f);
        assertEquals(3f, ((BasicStroke) stroke).getLineWidth(), 0f);

        TextStyle text = new TextStyle(font, Color.BLACK);
        // The child takes the unset font from its parent, the same Font object, while its own
        // colour overrides the parent's.
        TextStyle child = new TextStyle(text);
        child.setColor(Color.RED);
        assertSame(font, child.getFont());
        assertEquals(Color.RED, child.getColor());

        NodeStyle node = new NodeStyle(20, 10, stroke, Color.BLUE, text);
        // The copy keeps the height and stroke colour it did not set.
        NodeStyle copy = new NodeStyle(node);
        copy.setWidth(30);
        assertEquals(30, copy.getWidth());
        assertEquals(10, copy.getHeight());
        assertEquals(Color.BLUE, copy.getStrokeColor());

        Arrowhead arrow = new Arrowhead();
        ConnectionStyle connection = new ConnectionStyle(stroke, Color.BLACK, text, arrow);
        ConnectionStyle derived = new ConnectionStyle(connection);
        derived.setStrokeColor(Color.GREEN);
        assertSame(arrow, derived.getArrowhead());
        assertEquals(Color.GREEN, derived.getStrokeColor());
        // inherit() discards the green set on the derived style, so the parent's black returns.
        derived.inherit();
        assertEquals(Color.BLACK, derived.getStrokeColor());

        ArrowheadStyle head = new ArrowheadStyle(8, 45, ArrowheadStyle.Type.SOLID);
        // The copy keeps the parent's 45 degree angle while its own type overrides SOLID.
        ArrowheadStyle open = new ArrowheadStyle(head);
        open.setType(ArrowheadStyle.Type.OPEN);
        assertEquals(45.0, open.getAngle(), 0.0);
        assertEquals(ArrowheadStyle.Type.OPEN, open.getType());
    }
}
