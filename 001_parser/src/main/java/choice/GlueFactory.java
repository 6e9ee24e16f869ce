/*
 * Hands out horizontal glue components and reuses them after freeGlues, creating new ones only
 * when more are needed than ever before.
 */
package choice;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Box;

public class GlueFactory
{
    private List<Component> glues;
    private int glueCount;
    public Component createGlue()
    {
        if (glueCount >= glues.size()) {
            glues.add(Box.createHorizontalGlue());
        }
        return glues.get(glueCount++);
    }

    public void freeGlues() { glueCount = 0; }

    public GlueFactory() { glues = new ArrayList<Component>(); }
}
