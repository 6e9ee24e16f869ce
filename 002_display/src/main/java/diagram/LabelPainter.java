package diagram;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import style.TextStyle;

/**
 * Nine label placements relative to an anchor point. Text is laid out by one shared JLabel
 * rendered as HTML.
 */
public enum LabelPainter {


    /**
     * Constants are declared row by row to match the painters table: LEFT, CENTER, RIGHT by TOP,
     * MIDDLE, BOTTOM.
     */
    LEFT_TOP(HorizontalPlacement.LEFT,VerticalPlacement.TOP),
    LEFT_MIDDLE(HorizontalPlacement.LEFT,VerticalPlacement.MIDDLE),
    LEFT_BOTTOM(HorizontalPlacement.LEFT,VerticalPlacement.BOTTOM),
    CENTER_TOP(HorizontalPlacement.CENTER,VerticalPlacement.TOP),
    CENTER_MIDDLE(HorizontalPlacement.CENTER,VerticalPlacement.MIDDLE),
    CENTER_BOTTOM(HorizontalPlacement.CENTER,VerticalPlacement.BOTTOM),
    RIGHT_TOP(HorizontalPlacement.RIGHT,VerticalPlacement.TOP),
    RIGHT_MIDDLE(HorizontalPlacement.RIGHT,VerticalPlacement.MIDDLE),
    RIGHT_BOTTOM(HorizontalPlacement.RIGHT,VerticalPlacement.BOTTOM);

    /**
     * Label used within specialized painters
     */
    private static JLabel label = new JLabel();

    /**
     *  A dummy JPanel component to whom the label can belong
     */
    private static JPanel dummy = new JPanel();

    /**
     * Painters indexed by horizontal and vertical placement ordinals
     */
    private static LabelPainter[][] painters = {{LEFT_TOP,LEFT_MIDDLE,LEFT_BOTTOM},
                                                {CENTER_TOP, CENTER_MIDDLE,CENTER_BOTTOM},
                                                {RIGHT_TOP, RIGHT_MIDDLE,RIGHT_BOTTOM}};

    /**
     * Convert a string text with embedded new lines into HTML so that multi-line text can be drawn.
     * @param text possibly embedded text to be painted
     * @return html text that corresponds to the string supplied
     */
    private String htmlText(String text) {
        // Each line becomes its own centered block, so "a\nb" gives
        // <center>a</center><center>b</center>. An empty string or a trailing newline yields an
        // empty block, and null throws from indexOf.
        String html = "<html><body>";
        int startPosition = 0;
        int newLinePosition = text.indexOf("\n",startPosition);
        while (newLinePosition != -1){
            html += "<center>";
            html += text.substring(startPosition,newLinePosition);
            html += "</center>";
            startPosition = newLinePosition+1;
            newLinePosition = text.indexOf("\n",startPosition);
        }
        html += "<center>";
        html += text.substring(startPosition);
        html += "</center>";
        html += "</body></html>";
        return html;
    }

    private HorizontalPlacement horizontalPlacement;

    private VerticalPlacement verticalPlacement;

    /**
     * Create a new text painter with specified horizontal and vertical stringPlacements
     * @param horizontalPlacement
     * @param verticalPlacement
     */
    LabelPainter(HorizontalPlacement horizontalPlacement, VerticalPlacement verticalPlacement) {
        this.horizontalPlacement = horizontalPlacement;
        this.verticalPlacement = verticalPlacement;
    }

    /**
     * Get text painter determined by a specified horizontal and vertical stringPlacements.
     * @param horizontalPlacement Horizontal stringPlacement: either LEFT, CENTER, or RIGHT.
     * @param verticalPlacement Vertical stringPlacement: either TOP, MIDDLE, or BOTTOM.
     * @return A LabelPainter with the specified horizontal and vertical stringPlacements.
     */
    public static LabelPainter getPainter(HorizontalPlacement horizontalPlacement,VerticalPlacement verticalPlacement){
        // Indexing by ordinal relies on LEFT, CENTER, RIGHT and TOP, MIDDLE, BOTTOM having
        // ordinals 0, 1, 2 in that order, as the painters table assumes.
        return painters[horizontalPlacement.ordinal()][verticalPlacement.ordinal()];
    }

    /**
     * Get text painter determined by dx and dy
     * @param dx x value of delta vector
     * @param dy y value of delta vector
     * @return text painter determined by the components of the derivative vector
     */
    public static LabelPainter getPainter(double dx, double dy){
        // Components within 1% of the vector's length count as zero, so near-axis directions don't
        // flip placement. For (100, 0.5), dr is about 1, dy counts as zero and dx is positive,
        // giving CENTER_BOTTOM. A zero vector gives CENTER_MIDDLE.
        double dr = Math.hypot(dx,dy)/100;
        int hpNdx;  //horizontal stringPlacement ordinal
        // Positive dy puts the text to the left of the anchor, and negative dy to the right.
        if (dy > dr)
            hpNdx = HorizontalPlacement.LEFT.ordinal();
        else if (dy < -dr)
            hpNdx = HorizontalPlacement.RIGHT.ordinal();
        else
            hpNdx = HorizontalPlacement.CENTER.ordinal();
        int vpNdx; // vertical stringPlacement ordinal
        // Negative dx places the text above the anchor, and positive dx below.
        if (dx < -dr)
            vpNdx = VerticalPlacement.TOP.ordinal();
        else if (dx > dr)
            vpNdx = VerticalPlacement.BOTTOM.ordinal();
        else
            vpNdx = VerticalPlacement.MIDDLE.ordinal();
        return painters[hpNdx][vpNdx];
    }

    /**
     * Get the horizontal stringPlacement of this text painter
     * @return horizontal stringPlacement
     */
    public HorizontalPlacement getHorizontalPlacement() {
        return horizontalPlacement;
    }

    /**
     * Get the vertical stringPlacement of this text painter
     * @return vertical stringPlacement
     */
    public VerticalPlacement getVerticalPlacement() {
        return verticalPlacement;
    }

    /**
     * Get the bounding rectangle for the text in the figure (x,y)
     * @param g graphics context
     * @param txt string text
     * @param x coordinate of position given by the stringPlacements above
     * @param y coordinate of position given by the stringPlacements above
     * @return bounding rectangle
     */
    public Rectangle getBounds(Graphics g, String txt, int x, int y){
        // The label and dummy panel are static and shared by every painter, so calls must not
        // interleave across threads. drawText relies on the text and font this call leaves in the
        // label.
        txt = htmlText(txt);
        label.setText(txt);
        // This overload takes the font and the colour from the graphics context.
        label.setFont(g.getFont());
        label.setForeground(g.getColor());
        Dimension dim = label.getPreferredSize();
        return new Rectangle(x+horizontalPlacement.getHorizontalOffset(dim.width),
                            y+verticalPlacement.getVerticalOffset(dim.height),
                            dim.width,dim.height);
    }

    /**
     * Draw the text at position (x,y) in the graphics context g
     * @param g graphics context to draw in
     * @param txt messages to be drawn
     * @param x coordinate of position given by the stringPlacements above
     * @param y coordinate of position given by the stringPlacements above
     */
    public void drawText(Graphics g, String txt, int x, int y){
        Rectangle bounds = getBounds(g,txt,x,y);
        // Paints the shared label with the text, font and colour that getBounds just set; dummy
        // serves as its parent container.
        SwingUtilities.paintComponent(g,label,dummy,bounds.x,bounds.y,bounds.width,bounds.height);
    }

    /**
     * Draw the text at position (x,y) in the graphics context g
     * @param g graphics context to draw in
     * @param txt messages to be drawn
     * @param x coordinate of position given by the stringPlacements above
     * @param y coordinate of position given by the stringPlacements above
     */
    public void drawText(Graphics g, String txt, double x, double y){
        // Rounds through float to the nearest pixel, so 2.5 becomes 3 and -2.5 becomes -2.
        int xi = Math.round((float)x);
        int yi = Math.round((float)y);
        drawText(g,txt,xi,yi);
    }

    /**
     * Get the bounding rectangle for the text in the figure (x,y)
     * @param g graphics context
     * @param txt string text
     * @param x coordinate of position given by the stringPlacements above
     * @param y coordinate of position given by the stringPlacements above
     * @param textStyle font and color of the text
     * @return bounding rectangle
     */
    public Rectangle getBounds(Graphics g, String txt, int x, int y, TextStyle textStyle) {
        txt = htmlText(txt);
        label.setText(txt);
        label.setFont(textStyle.getFont());
        label.setForeground(textStyle.getColor());
        Dimension dim = label.getPreferredSize();
        return new Rectangle(x+horizontalPlacement.getHorizontalOffset(dim.width),
                y+verticalPlacement.getVerticalOffset(dim.height),
                dim.width,dim.height);
    }


    /**
     * Draw a message at position (x,y) in the graphics context g
     * @param g graphics context to draw in
     * @param txt message to be drawn
     * @param x coordinate of position given by the stringPlacements above
     * @param y coordinate of position given by the stringPlacements above
     */
    public void drawText(Graphics g, String txt, int x, int y, TextStyle textStyle){
        // Paints with the font, color and text that getBounds just placed in the shared label.
        Rectangle bounds = getBounds(g,txt,x,y,textStyle);
        SwingUtilities.paintComponent(g,label,dummy,bounds.x,bounds.y,bounds.width,bounds.height);
    }

    /**
     * Draw a message at position (x,y) in the graphics context g
     * @param g graphics context to draw in
     * @param txt message to be drawn
     * @param x coordinate of position given by the stringPlacements above
     * @param y coordinate of position given by the stringPlacements above
     */
    public void drawText(Graphics g, String txt, double x, double y, TextStyle textStyle){
        int xi = Math.round((float)x);
        int yi = Math.round((float)y);
        drawText(g,txt,xi,yi,textStyle);
    }
}
