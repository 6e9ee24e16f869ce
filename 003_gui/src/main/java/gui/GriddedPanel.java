/*
 * A grid panel for a vertical scroll pane that re-wraps its cells into as many columns as fit the
 * width. When the panel is resized, AbstractSizer calls computeSize, which finds one cell's width
 * and height from the GridLayout's preferred size. It then chooses a column count, sets the
 * layout's rows to match, and returns the height those rows need. The row height it records also
 * sets the scroll increments.
 */
package gui;

import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.JPanel;
import javax.swing.Scrollable;

public
class GriddedPanel
  extends JPanel
  implements Scrollable {

  /**
   * Kept so the resize listener it installs stays tied to this panel.
   */
  private AbstractSizer sizer;
  private GridLayout layout = new GridLayout(1,0);
  private int cellHeight;

  /**
   * Adding one gap before dividing makes each cell's share include its gap. For 3 rows, a
   * preferred height of 100, a vgap of 5 and no insets, cellHeight is (100 + 5) / 3 = 35.
   */
  private int
  computeCellSize() {
    Dimension layoutSize = layout.preferredLayoutSize(this);
    Insets insets = getInsets();
    int rowCount = layout.getRows();
    int layoutHeight = layoutSize.height + layout.getVgap();
    layoutHeight -= insets.top + insets.bottom;
    cellHeight = layoutHeight / rowCount;
    int cellCount = getComponentCount();
    // Ceiling division, so a partly filled last column still counts.
    int columnCount = (cellCount + rowCount - 1) / rowCount;
    int layoutWidth = layoutSize.width + layout.getHgap();
    layoutWidth -= insets.left + insets.right;
    return layoutWidth / columnCount;
  }

  private Dimension
  computeSize( Dimension sz ) {
    int cellCount = getComponentCount();
    // With no components the size is returned unchanged, which also avoids dividing by a zero row
    // count.
    if( cellCount == 0 ) return sz;
    int cellWidth = computeCellSize();
    // For a width of 400, an hgap of 5 and a cell width of 105, 405 / 105 gives 3 columns; 10
    // components then need 4 rows and a height of 4 × 35 − 5 = 135.
    int columns = (sz.width + layout.getHgap()) / cellWidth;
    if( columns == 0 ) columns = 1;
    int rows = (cellCount + columns - 1) / columns;
    int newHeight = rows * cellHeight - layout.getVgap();
    Insets insets = getInsets();
    newHeight += insets.top + insets.bottom;
    // Setting the row count makes GridLayout reflow the cells into the column count chosen above.
    layout.setRows(rows);
    // Only the height is constrained; the width stays whatever the viewport gave.
    return new Dimension(getWidth(),newHeight);
  }

  public GriddedPanel() {
    super();
    setLayout(layout);
    sizer =
      new AbstractSizer(this) {
        public Dimension
        computePreferredSize( Dimension sz ) { return computeSize(sz); }
      };
  }

  /** Tracks the viewport width within a JScrollPane,
      so it never scrolls horizontally; scrolls vertically. */
  public boolean
  getScrollableTracksViewportWidth() { return true; }
  public boolean
  getScrollableTracksViewportHeight() { return false; }

  public Dimension
  getPreferredScrollableViewportSize() {
    return getPreferredSize();
  }

  public int
  getScrollableUnitIncrement( Rectangle r, int or, int dir ) {
    // One scroll unit is one row, gap included.
    return cellHeight;
  }
  public int
  getScrollableBlockIncrement( Rectangle r, int or, int dir ) {
    // A block scroll moves as many whole rows as fit in the visible height, and at least one.
    // Without rows it moves the visible height.
    if( cellHeight == 0 ) return r.height;
    int cellsToScroll = r.height / cellHeight;
    if( cellsToScroll == 0 ) cellsToScroll = 1;
    return cellsToScroll * cellHeight;
  }

  /** Setting the horizontal intercell gap */
  public void setHGap(int h) { layout.setHgap(h); }
  /** Setting the vertical intercell gap */
  public void setVGap(int v) { layout.setVgap(v); }
}
