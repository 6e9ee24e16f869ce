package display;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

/**
 * A container for visuals providing information as
 * to how to display it (what to scale by).
 *
 */
public class Canvas
    extends JPanel {

    // --------- OBJECT VARIABLES -----------------------
    
    /**
     * Tells where to place the objects.
     */
    private Grid grid;

    /**
     * The dimension of the drawing area we are
     * currently showing
     */
    private Dimension currentDisplaySize;
	
	/**
	 * Set of Visuals to be displayed
	 */
	private List<Visual> visuals;
	
    /**
     * The visuals by <code>z</code> value
     */
    private SortedMap<Integer, List<Visual>> visualsByZ;

    
    /**
     * The current time being drawn
     */
    private double time;
    
    /**
     * Created lazily in getOuterPanel.
     */
    private JPanel outerPanel;
    
    private TitledBorder border;
    
    // ------------ HELPER METHODS ---------------------

	/**
	 * Sorts the visuals into the visualsByZ map
	 */
    private void sortVisuals() {
    	// The map is rebuilt on every paint, so z changes take effect on the next repaint. TreeMap
    	// gives ascending z, so lower z is painted first, underneath.
    	visualsByZ.clear();
    	for (Visual visual : visuals) {
    		int z = visual.getZ();
    		List<Visual> zList = visualsByZ.get(z);
    		if (zList == null) {
    			zList = new ArrayList<Visual>();
    			visualsByZ.put(z, zList);
    		}
    		zList.add(visual);
    	}
    }
    
    /**
     * Gets the dimension of the display area to show.  The idea
     * is to keep the drawing area from shrinking.
     * 
     * @param size	the requested display size
     * @return		the size to display
     */
    private Dimension getNewDisplaySize(Dimension size) {
        // The result is a copy, so the caller's Dimension is left unchanged. Each axis is the
        // larger of the current and requested sizes.
        Dimension newSize = new Dimension(size);
        if (currentDisplaySize.width > newSize.width)
            newSize.width = currentDisplaySize.width;
        if (currentDisplaySize.height > newSize.height)
            newSize.height = currentDisplaySize.height;
        return newSize;
    }

	/**
	 * Performs actual action setting display size
	 * 
	 */
    private void doSetDisplaySize(Dimension size) {
        // Equal minimum, preferred and maximum sizes pin the panel's size for layout managers.
        setMinimumSize(size);
        setPreferredSize(size);
        setMaximumSize(size);
        invalidate();
        revalidate();
    }
    
	// ------------ CONSTRUCTOR ------------------------
	
	/**
	 * Constructs with a <code>PaintContext</code>
	 * 
	 * @param context	the <code>PaintContext</code> in which it resides
	 * 
	 */
	public Canvas(PaintContext context) {
		grid = context.getGrid();
		currentDisplaySize = new Dimension();
		visuals = new ArrayList<Visual>();
		visualsByZ = new TreeMap<Integer, List<Visual>>();

		border = BorderFactory.createTitledBorder("Canvas");

        setBackground(Color.WHITE);
        // currentDisplaySize is still 0x0 here, so the grid size is used directly.
        doSetDisplaySize(grid.getDisplaySize());
	}

	// ------------ METHODS ----------------------------
	
	public void setDisplaySize() {
        Dimension size = grid.getDisplaySize();
        // The remembered size is the requested one, not the enlarged one, so a shrink shows one
        // call later. For example, with current 400x300, a request for 200x350 displays 400x350.
        // The same request made again then displays 200x350.
        doSetDisplaySize(getNewDisplaySize(size));
        currentDisplaySize = size;
	}
	
	/**
	 * Adds the <code>Visual</code> to the set of visuals
	 * 
	 * @param visual		the <code>Visual</code> to add
	 */
	public void addVisual(Visual visual) {
		// null is rejected because every painting loop calls methods on each visual.
		if (visual == null) {
			throw new IllegalArgumentException(
				"Null visual");
		}
		visuals.add(visual);
	}

	public void removeVisual(Visual visual) {
    	visuals.remove(visual);
	}

	/**
	 * Removes all visuals
	 * 
	 */
	public void clear() {
    	visuals.clear();
	}

	/**
	 * Sets the time at which to paint
	 * 
	 * @param time	the time at which to paint
	 */
	public synchronized void setTime(double time) {
		// Both accessors are synchronized, so a painting thread never reads a partly written
		// double.
		this.time = time;
	}
	
	/**
	 * Gets the time at which we are painting
	 * 
	 * @return	the time at which we are painting
	 */
	public synchronized double getTime() {
		return time;
	}	
	
	/**
	 * Make all new values become old values
	 * 
	 */
	public void commitChanges() {
		for (Visual visual : visuals)
			visual.commitChanges();

		// This sets the grid size directly, dropping any enlargement kept by setDisplaySize.
		doSetDisplaySize(grid.getDisplaySize());
	}

	@Override
	public void paintComponent(Graphics g) {
        super.paintComponent(g);

        sortVisuals();
		// Time is read once, so every visual in one paint uses the same time.
		double paintTime = getTime();
        for (List<Visual> zList : visualsByZ.values())
	        for (Visual visual : zList)
				visual.paintOn((Graphics2D)g, grid, paintTime);
	}

    public void showVisuals() {
		// Committing first makes the old and new states equal before the size is recomputed and
		// the panel repainted.
		commitChanges();
        setDisplaySize();
        repaint();
    }
    
    public String getVisualsList() {
    	StringBuilder list = new StringBuilder("Visuals List:");
    	for (Visual visual : visuals) {
    		list.append('\n');
    		list.append(visual);
    	}
    	list.append('\n');
    	return list.toString();
    }
    
    public void setTitle(String title) {
    	border.setTitle(title);
    	// Before getOuterPanel has run there is no panel to repaint. The border keeps the title
    	// either way.
    	if (outerPanel != null)
    		outerPanel.repaint();
    }
    
    /**
     * Built only once, since adding this canvas to a new panel would move it away from the first
     * one.
     */
    public JPanel getOuterPanel() {
		if (outerPanel == null) {
			outerPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
			outerPanel.add(this);
			outerPanel.setBorder(border);
			outerPanel.setBackground(Color.white);
		}
        return outerPanel;

	}

}
