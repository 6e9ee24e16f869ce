/*
 * Checks that FontManager.setFontSize scales the UI fonts from their starting sizes with 12 as the
 * base, so 18 gives 1.5 times the label size. Setting 18 twice still gives 1.5 times, not 2.25,
 * and 12 restores the start.
 */
package appBase;

import static org.junit.Assert.assertEquals;

import javax.swing.UIManager;

import org.junit.Test;

public class FontManagerTest {

    @Test
    public void fontSizeScalesFromTheOriginalSizesWithoutCompounding() {
        float label = UIManager.getFont("Label.font").getSize2D();
        FontManager.setFontSize(18);
        assertEquals(label * 18 / 12, UIManager.getFont("Label.font").getSize2D(), 0.01);
        FontManager.setFontSize(18);
        assertEquals(label * 18 / 12, UIManager.getFont("Label.font").getSize2D(), 0.01);
        FontManager.setFontSize(12);
        assertEquals(label, UIManager.getFont("Label.font").getSize2D(), 0.01);
    }
}
