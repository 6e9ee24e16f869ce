/*
 * Draws a string as a filled outline at a drawing point, placed around that point by a
 * TextPlacement and padding. doLayout builds the outline and its box only when first needed and
 * keeps them. Each setter, and setFontSize when the size differs, clears the shape, so the next
 * size query or draw rebuilds both. The bounds methods report the box around the glyph shapes.
 */
package painter;

import curve.Curve;

import display.TextPlacement;

import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.font.FontRenderContext;
import java.awt.font.TextLayout;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;

public class TextPainter implements Painter {
    
    private String text;
    private double padding;
    private Font font;
    private Shape shape;
    private Rectangle2D bounds;
    private TextPlacement placement;
    private double offsetX, offsetY;
    private AffineTransform transform;
    
    private static Font getDefaultFont(float size) {

        // The size of 20 is replaced at once by deriveFont.
        Font font = new Font("SansSerif", Font.PLAIN, 20);
        font = font.deriveFont(size);
        return font;        
    }
    
    /**
     * A null shape means the layout must be redone. Example: with glyph bounds at x 2, y -70, 200
     * wide and 90 tall, and placement offsets of 0, the box goes to -100, -45 and the outline is
     * shifted by -102 and 25 so its glyphs fill that box.
     */
    private synchronized void doLayout() {
        if (shape == null) {
            // Measures with antialiasing and fractional metrics on, the same hints drawOn sets.
            FontRenderContext frc = new FontRenderContext(null, true, true);
            TextLayout layout = new TextLayout(text, font, frc);
            bounds = layout.getBounds();
            double w = bounds.getWidth();
            double h = bounds.getHeight();
            double x = placement.getOffsetX(w, padding) - w / 2;
            double y = placement.getOffsetY(h, padding) - h / 2;
            
            offsetX = x - bounds.getX();
            offsetY = y - bounds.getY();
            transform.setToTranslation(offsetX, offsetY);
            shape = layout.getOutline(transform);
            // bounds now holds the placed box, matching the shifted outline rather than the raw
            // layout.
            bounds.setFrame(x, y, w, h);
        }
    }
    
    private synchronized void resizeFont(float size) {
        // An unchanged size keeps the layout already built.
        if (size != font.getSize2D()) {
            font = font.deriveFont(size);
            shape = null;
        }
    }
    
    public TextPainter(String text, 
            Font font,
            double padding,
            TextPlacement placement) {
    
        this.font = font;
        this.padding = padding;
        this.placement = placement;
        setText(text);
        
        // setText only clears the cache, so the transform can be created after it; doLayout is the
        // first code to use it.
        transform = new AffineTransform();        
    }
    
    public TextPainter(String text, 
            Font font,
            double padding) {
    
        this(text, font, padding, TextPlacement.CENTER_MIDDLE);
    }

    public TextPainter(String text,
            float size) {
    
        this(text, size, 0);
    }

    public TextPainter(String text,
            float size,
            double padding) {
    
        this(text, getDefaultFont(size), padding);
    }

        public String getText() {
        return text;
    }
    
    public final void setText(String text) {
        this.text = text;
        shape = null;
    }

    public Font getFont() {
        return font;
    }
    
    public final void setFont(Font font) {
        this.font = font;
        shape = null;
    }

    public double getPadding() {
        return padding;
    }
    
    public void setPadding(double padding) {
        this.padding = padding;
        shape = null;
    }

    public TextPlacement getPlacement() {
        return placement;
    }
    
    public void setPlacement(TextPlacement placement) {
        this.placement = placement;
        shape = null;
    }

    public double getWidth() {
        doLayout();
        return bounds.getWidth();
    }
    
    public double getHeight() {
        doLayout();
        return bounds.getHeight();
    }

    public double getMinX() {
        doLayout();
        return bounds.getMinX();
    }
    
    public double getMinY() {
        doLayout();
        return bounds.getMinY();
    }

    public double getMaxX() {
        doLayout();
        return bounds.getMaxX();
    }
    
    public double getMaxY() {
        doLayout();
        return bounds.getMaxY();
    }
    
    public void setFontSize(float size) {
        resizeFont(size);
    }
    
    /* (non-Javadoc)
	 * @see painter.Painter#drawOn(java.awt.Graphics2D, double, double)
	 */
    @Override
	public void drawOn(Graphics2D g, double x, double y) {
        drawOn(g, x, y, null);
    }
    
    /* (non-Javadoc)
	 * @see painter.Painter#drawOn(java.awt.Graphics2D, double, double, java.awt.Paint)
	 */
    @Override
	public void drawOn(Graphics2D g, double x, double y, Paint fill) {
        g.setRenderingHint(
                RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);
        g.setRenderingHint(
                RenderingHints.KEY_FRACTIONALMETRICS,
                RenderingHints.VALUE_FRACTIONALMETRICS_ON);
        // The glyphs are filled with the caller's current paint.
        doLayout();
        AffineTransform t = g.getTransform();
        g.translate(x, y);
        g.fill(shape);
        g.setTransform(t);
    }
    
    /**
     * Returns the kept rectangle itself, not a copy, and the next layout replaces it.
     */
    public Rectangle2D getBounds() {
        doLayout();
        return bounds;
    }

    /* (non-Javadoc)
	 * @see painter.Painter#getShape()
	 */
    @Override
	public Shape getShape() {
        doLayout();
        return shape;
    }

	@Override
	public Curve getBoundary() {
		return null;
	}
}
