package display;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;

/**
 * Maps grid coordinates to screen coordinates and calculates
 * a Graphics2D context suitable to display the canvas.
 *
 */
public class Grid {

// ---------- OBJECT VARIABLES -------------------------

    /**
     * The font to use for drawing.
     */
    private Font font;

    /**
     * The default padding (in <code>fontSize</code>'s)
     * between the edge of the drawing and the node centers
     */
    private double xPad;
    private double yPad;

    /**
     * The distance (in <code>fontSize</code>'s) between
     * two consecutive gridpoints
     */
    private double xStep;
    private double yStep;
    
    /**
     * The number of grid points in each dimension
     */
    private int xCount;
    private int yCount;

// ---------- CONSTRUCTOR ------------------------------
    /**
     * Constructs the grid with straightforward parameters
     * 
     * @param font  default font to draw drawings with
     * @param xCount    the number of cells in the x direction
     * @param yCount    the number of cells in the y direction
     */
    public Grid(Font font, int xCount, int yCount) {
        // The pads and steps start at 0 until setPads and setSteps are called. Until then every
        // display point is 0 and the display size is 0x0.
        this.font = font;
        this.xCount = xCount;
        this.yCount = yCount;
    }

// ---------- IMPLEMENTATION -------------------------

    /**
     * Sets the font we are scaling points to match
     * 
     * @param fontSize the new height of new text
     */
    public void setFontSize(float fontSize) {
    	// deriveFont(float) changes only the size and keeps the family and style.
    	font = font.deriveFont(fontSize);
    }

    /**
     * Sets the padding around the canvas in font lengths
     * 
     * @param xPad	the horizontal padding
     * @param yPad	the vertical padding
     */
    public void setPads(double xPad, double yPad) {
        this.xPad = xPad;
        this.yPad = yPad;
    }

    /**
     * Sets the spacing between cells in font lengths
     * 
     * @param xStep	the horizontal spacing
     * @param yStep	the vertical spacing
     */
    public void setSteps(double xStep, double yStep) {
        this.xStep = xStep;
        this.yStep = yStep;
    }

    /**
     * Sets the number of cells in the canvas
     * 
     * @param xCount	the number of cells in the x direction
     * @param yCount	the number of cells in the y direction
     */
    public void setCounts(int xCount, int yCount) {
        this.xCount = xCount;
        this.yCount = yCount;
    }
    
    public Font getFont() {
    	return font;
    }

    public double getXPad() {
        return xPad;
    }
    
    public double getYPad() {
        return yPad;
    }
    
    public double getXStep() {
        return xStep;
    }

    public double getYStep() {
        return yStep;
    }

    public int getXCount() {
        return xCount;
    }
    
    public int getYCount() {
        return yCount;
    }
    
    /**
     * Gives the display point of the <code>Point2D</code> value
     * passed in
     * 
     * @param p		the grid <code>Point2D</code>
     * @return		the corresponding display <code>Point2D</code>
     */
    public Point2D getDisplayPoint(Point2D p) {
        return getDisplayPoint(p.getX(), p.getY());
    }

    /**
     * Gives the display point of the (<code>Point2D</code> + 
     * <code>Point2D</code>) passed in
     * 
     * @param p			the grid <code>Point2D</code>
     * @param offset	an additional offset to add
     * @return			the corresponding display <code>Point2D</code>
     */
    public Point2D getDisplayPoint(
        Point2D p, Point2D offset) {
        return getDisplayPoint(
                p.getX() + offset.getX(),
                p.getY() + offset.getY());
    }

    /**
     * Get's the display point of the point specified
     * 
     * @param x			x coordinate of grid point
     * @param y			y coordinate of grid point
     * @return			corresponding display <code>Point2D</code>
     */
    public Point2D getDisplayPoint(double x, double y) {
        // The display coordinate is (x + xPad) * xStep * fontSize. For example, x = 2, xPad = 1,
        // xStep = 3 and font size 12 give 108.
        double xd = (x*xStep + xPad*xStep)*font.getSize2D();
        double yd = (y*yStep + yPad*yStep)*font.getSize2D();
        return new Point2D.Double(xd, yd);
    }
	
	/**
	 * How big the display area must be to display all
	 * the known points
	 * 
	 * @return		the size of the area
	 */
    public Dimension getDisplaySize() {
        // The last grid point is at xCount - 1 + xPad, and one more pad follows it. For example,
        // xCount 5, pad 1, step 3 and size 12 give 3 * 6 * 12 = 216.
        double width =
            xStep*(xCount - 1 + xPad*2)*font.getSize2D();
        double height =
            yStep*(yCount - 1 + yPad*2)*font.getSize2D();
        return new Dimension(
            (int)Math.ceil(width),
            (int)Math.ceil(height));
    }

	/**
	 * The size each grid cell should be
	 * 
	 * @return		the size each grid cell should be
	 */
    public Dimension getCellDisplaySize() {
        // Steps are in font lengths, so they are scaled by the font size like the display points.
        return new Dimension(
            (int)Math.ceil(xStep*font.getSize2D()),
            (int)Math.ceil(yStep*font.getSize2D()));
    }
    
    public BufferedImage getBufferedImage(double width, double height) {
    	// The casts truncate. BufferedImage throws for a width or height of 0 or less.
    	// TYPE_4BYTE_ABGR keeps an alpha channel.
    	int w = (int)width;
    	int h = (int)height;
		return new BufferedImage(
					w, h, BufferedImage.TYPE_4BYTE_ABGR);
    }



}
