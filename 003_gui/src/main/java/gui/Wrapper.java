/*
 * Static helpers that place a component, or a Viewable's view component, in a container for
 * layout. Each family comes in plain and sized versions: unwrapped returns the component itself,
 * paneled centers it in a FlowLayout panel, scrolled puts it in a vertical-only scroll pane,
 * titled adds a titled border sized to fit, and named takes that title from a name. Every sized
 * version builds the plain wrapper and then fixes its minimum, preferred and maximum size to w by
 * h through unwrapped. Two cached WrapMethod objects expose paneled and unwrapped as strategies.
 */
package gui;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.TitledBorder;

//**********************************************************************
//  Class Wrapper
//**********************************************************************
public class Wrapper {
    /**
     * Each is created on first request by its create method and then reused.
     */
    private static WrapMethod       paneledWrapMethod;
    private static WrapMethod       unwrappedWrapMethod;
    
    //------------------------------------------------------------------
    //  private Constructor
    //------------------------------------------------------------------
    private Wrapper() {}
    
    
    //------------------------------------------------------------------
    //  unwrapped method (for component, return same component)
    //------------------------------------------------------------------
    public static JComponent unwrapped(JComponent c) {
        // Returns the component untouched, so callers can switch between wrappers without changing
        // the call shape.
        return c;
    }
    
    
    //------------------------------------------------------------------
    //  unwrapped method (for component, with size)
    //------------------------------------------------------------------
    public static <T extends JComponent> T unwrapped(T c, int w, int h) {
        // Generic so the sized variants keep their return type, e.g. paneled(c, w, h) still
        // returns a JPanel.
        Dimension       dimension;
        
        dimension = new Dimension(w, h);
        c.setMinimumSize(dimension);
        c.setPreferredSize(dimension);
        // Setting all three sizes keeps layouts that honor minimum and maximum, such as BoxLayout,
        // at exactly w by h; the component is changed in place and also returned.
        c.setMaximumSize(dimension);
        return c;
    }
    
    
    //------------------------------------------------------------------
    //  unwrapped method (for viewable, extract component)
    //------------------------------------------------------------------
    public static JComponent unwrapped(Viewable v) {
        return v.getViewComponent();
    }
    
    
    //------------------------------------------------------------------
    //  unwrapped method (for viewable, with size)
    //------------------------------------------------------------------
    public static JComponent unwrapped(Viewable v, int w, int h) {
        // Sizes the Viewable's own component, not a new container.
        return unwrapped(v.getViewComponent(), w, h);
    }
    
    //------------------------------------------------------------------
    //  paneled method (for component, returns a pane with no title)
    //------------------------------------------------------------------
    public static JPanel paneled(JComponent c) {
        JPanel      panel;
        
        // FlowLayout gives the child its preferred size and centers it instead of stretching it to
        // the panel.
        panel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        panel.add(c);
        return panel;
    }
    
    
    //------------------------------------------------------------------
    //  paneled method (for component, with size)
    //------------------------------------------------------------------
    public static JPanel paneled(JComponent c, int w, int h) {
        // The size is set on the new panel, not on c, so c keeps its preferred size inside it.
        return unwrapped(paneled(c), w, h);
    }

    
    //------------------------------------------------------------------
    //  paneled method (for viewable, extract component)
    //------------------------------------------------------------------
    public static JPanel paneled(Viewable v) {
        return paneled(v.getViewComponent());
    }
    
    
    //------------------------------------------------------------------
    //  paneled method (for viewable, with size)
    //------------------------------------------------------------------
    public static JPanel paneled(Viewable v, int w, int h) {
        return unwrapped(paneled(v), w, h);
    }
    
    
    //------------------------------------------------------------------
    //  scrolled method (for component, returns a scroll pane)
    //------------------------------------------------------------------
    public static JScrollPane scrolled(JComponent c) {
        // No horizontal bar is ever shown, so only vertical overflow can be scrolled.
        return new JScrollPane(c, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
    }

    
    //------------------------------------------------------------------
    //  scrolled method (for component, with size)
    //------------------------------------------------------------------
    public static JScrollPane scrolled(JComponent c, int w, int h) {
        return unwrapped(scrolled(c), w, h);
    }
    
    
    //------------------------------------------------------------------
    //  scrolled method (for viewable, extract and scroll component)
    //------------------------------------------------------------------
    public static JScrollPane scrolled(Viewable v) {
        return scrolled(v.getViewComponent());
    }
    
    
    //------------------------------------------------------------------
    //  scrolled method (for viewable, with size)
    //------------------------------------------------------------------
    public static JScrollPane scrolled(Viewable v, int w, int h) {
        return unwrapped(scrolled(v), w, h);
    }
    

    //------------------------------------------------------------------
    //  titled method (for component, returns a pane)
    //------------------------------------------------------------------
    public static JPanel titled(JComponent c, String ttl) {
        JPanel          pane;
        TitledBorder    border;
        Dimension       borderSize;
        Insets          borderInsets;
        Dimension       componentSize;
        int             width;
        int             height;
        Dimension       dimension;
        
        // The border is set on the pane before measuring, because the title's minimum size and the
        // insets are computed for that pane.
        pane = paneled(c);
        border = BorderFactory.createTitledBorder(ttl);
        pane.setBorder(border);
        borderSize = border.getMinimumSize(pane);
        borderInsets = border.getBorderInsets(pane);
        componentSize = c.getPreferredSize();
        // Width is the wider of title and content plus the right inset and one pixel; height
        // stacks the border's minimum height, the content height and the bottom inset, e.g. a 60
        // by 20 border minimum, insets of 5 and content of 100 by 40 give 106 by 65.
        width = Math.max(borderSize.width, componentSize.width) + borderInsets.right + 1;
        height = borderSize.height + componentSize.height + borderInsets.bottom;
        dimension = new Dimension(width, height);
        // Pinning all three sizes fixes the pane at this size; later changes to c's preferred size
        // do not resize it.
        pane.setMinimumSize(dimension);
        pane.setPreferredSize(dimension);
        pane.setMaximumSize(dimension);
        return pane;
    }
    
    
    //------------------------------------------------------------------
    //  titled method (for component, with size)
    //------------------------------------------------------------------
    public static JPanel titled(JComponent c, String ttl, int w, int h) {
        // The fitted size computed by titled is overwritten with w by h.
        return unwrapped(titled(c, ttl), w, h);
    }

    
    //------------------------------------------------------------------
    //  titled method (for Viewable, extract and title component)
    //------------------------------------------------------------------
    public static JPanel titled(Viewable v, String ttl) {
        return titled(v.getViewComponent(), ttl);
    }

    

    //------------------------------------------------------------------
    //  titled method (for Viewable, with size)
    //------------------------------------------------------------------
    public static JPanel titled(Viewable v, String ttl, int w, int h) {
        return unwrapped(titled(v, ttl), w, h);
    }

    
    //------------------------------------------------------------------
    //  named method (for component, use component name)
    //------------------------------------------------------------------
    public static JPanel named(JComponent c) {
        // The title is the component's name as given by setName.
        return titled(c, c.getName());
    }

    
    //------------------------------------------------------------------
    //  named method (for component, use component name, with size)
    //------------------------------------------------------------------
    public static JPanel named(JComponent c, int w, int h) {
        return titled(c, c.getName(), w, h);
    }

    
    //------------------------------------------------------------------
    //  named method (for viewable, use view component name)
    //------------------------------------------------------------------
    public static JPanel named(Viewable v) {
        final JComponent    c;
        
        c = v.getViewComponent();
        // The name is read from the view component, not from the Viewable; a Viewable that also
        // implements Named reaches the NamedViewable overload only when its static type is
        // NamedViewable.
        return titled(v, c.getName());
    }
    
    
    //------------------------------------------------------------------
    //  named method (for viewable, with size)
    //------------------------------------------------------------------
    public static JPanel named(Viewable v, int w, int h) {
        return unwrapped(named(v), w, h);
    }


    //------------------------------------------------------------------
    //  named method (for NamedViewable, use contained name)
    //------------------------------------------------------------------
    public static JPanel named(NamedViewable nv) {
        // Takes the title from Named.getName instead of from the component.
        return titled(nv, nv.getName());
    }

    
    //------------------------------------------------------------------
    //  named method (for NamedViewable, with size)
    //------------------------------------------------------------------
    public static JPanel named(NamedViewable nv, int w, int h) {
        return titled(nv, nv.getName(), w, h);
    }

    
    //------------------------------------------------------------------
    //  createPaneledWrapMethod method (for Viewable)
    //------------------------------------------------------------------
    public static WrapMethod createPaneledWrapMethod() {
        // The strategy is created once, and every later call returns the same instance.
        if (paneledWrapMethod == null) {
            paneledWrapMethod = new WrapMethod() {
                @Override
                public JComponent getWrapComponent(Viewable viewable) {
                    return paneled(viewable);
                }
            };
        }
        return paneledWrapMethod;
    }
    
    
    //------------------------------------------------------------------
    //  createUnwrappedWrapMethod method (for Viewable)
    //------------------------------------------------------------------
    public static WrapMethod createUnwrappedWrapMethod() {
        if (unwrappedWrapMethod == null) {
            // Created once like the paneled strategy; it hands back the Viewable's component
            // unchanged.
            unwrappedWrapMethod = new WrapMethod() {
                @Override
                public JComponent getWrapComponent(Viewable viewable) {
                    return unwrapped(viewable);
                }
            };
        }
        return unwrappedWrapMethod;
    }
    
}
