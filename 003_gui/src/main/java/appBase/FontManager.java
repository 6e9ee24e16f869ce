package appBase;

import java.awt.Font;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.plaf.FontUIResource;

 /** This class allows to change the size of the
  font of every component that was created and
  will be created after a call to "setFontSize"
  */
public
class
FontManager {

    /**********************************************************************************************
     ORIGINAL FONT SIZES
     **********************************************************************************************/

    private static Map<Object,Float> originalFontSizes;

    /**
     * Records each font's size from the defaults seen on the first call only. Keys whose value is
     * not a font are skipped.
     */
    private static void
    initializeFontSizes(UIDefaults defaults) {
        originalFontSizes = new HashMap<Object,Float>();
        for( Enumeration keys = defaults.keys(); keys.hasMoreElements(); ) {
            Object key = keys.nextElement();
            Font font = defaults.getFont(key);
            if( font != null ) { originalFontSizes.put(key,font.getSize2D());
            }
        }
    }

    /**********************************************************************************************
     RESIZING
     **********************************************************************************************/

    /* The fonts of all Swing components are controlled through
      UIManager.getDefaults(), a global map associating keys like "Label.font" or
      "TitledBorder.font" with appropriate Font objects.
      Note that these entries vary according to the Look and Feel in use. */
    public static void setFontSize(float sz) {
        /* Every font in the UIDefaults is scaled relative to its original size,
        so that repeated calls do not compound the scaling */
        UIDefaults defaults = UIManager.getDefaults();

        /* Prevent from rescaling fonts which are already scaled by a previous call to this method */
        if( originalFontSizes == null ) initializeFontSizes(defaults);

        // Only keys recorded on the first call are scaled. Keys added to the defaults after that
        // call are left unchanged.
        for( Enumeration keys = defaults.keys(); keys.hasMoreElements(); ) {
            Object key = keys.nextElement();
            Font font = defaults.getFont(key);
            if( font != null
                    && originalFontSizes.containsKey(key)
                    )
            {
                float originalFontSize = originalFontSizes.get(key).floatValue();
                // 12 is the base size. sz 12 keeps every original size, and sz 18 turns an
                // original 12 into 18 and an original 10 into 15.
                Font scaledFont = font.deriveFont(sz*originalFontSize/12);
                // Wrapped as a FontUIResource so that it counts as a look-and-feel default, which
                // updateComponentTreeUI replaces on existing components.
                UIManager.put(key,new FontUIResource(scaledFont));
            }
        }
    }
}
