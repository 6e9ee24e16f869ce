/*
 * Draws a fixed Shape with a stroke, offset to a drawing point, and reports its extent including
 * the stroke. The bounds methods widen the shape's bounding box by half the line width on each
 * side, since the stroke is centred on the outline. drawOn saves the graphics transform,
 * translates, fills if asked, strokes and then restores the transform, so the caller's coordinates
 * are unchanged afterwards.
 */
package painter;

import curve.Curve;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.AffineTransform;

public class ShapePainter implements Painter {
    
    private Shape shape;
    private BasicStroke stroke;
    
    public ShapePainter(Shape shape, double strokeWidth) {
        this.shape = shape;
        stroke = new BasicStroke();
        setStrokeWidth(strokeWidth);
    }

    public BasicStroke getStroke() {
        return stroke;
    }

    public void setStroke(BasicStroke stroke) {
        this.stroke = stroke;
    }

    /**
     * Builds a new stroke with the new width and the old cap, join, miter limit and dash pattern,
     * because a BasicStroke cannot be changed once made.
     */
    public void setStrokeWidth(double strokeWidth) {
        float width = (float) strokeWidth;
        int endCap = stroke.getEndCap();
        int lineJoin = stroke.getLineJoin();
        float miterLimit = stroke.getMiterLimit();
        float[] dashArray = stroke.getDashArray();
        float dashPhase = stroke.getDashPhase();
        stroke = new BasicStroke(width, endCap, lineJoin, miterLimit, dashArray, dashPhase);        
    }
    
    /* (non-Javadoc)
	 * @see painter.Painter#getWidth()
	 */
    @Override
	public double getWidth() {
        // For example, a 10 by 6 ellipse with a stroke 2 wide gives width 12 and spans x from -6
        // to 6.
        return shape.getBounds2D().getWidth() + stroke.getLineWidth();
    }
    
    /* (non-Javadoc)
	 * @see painter.Painter#getHeight()
	 */
    @Override
	public double getHeight() {
        return shape.getBounds2D().getHeight() + stroke.getLineWidth();
    }
    
    /* (non-Javadoc)
	 * @see painter.Painter#getMinX()
	 */
    @Override
	public double getMinX() {
        return shape.getBounds2D().getMinX() - stroke.getLineWidth()/2;
    }

    /* (non-Javadoc)
	 * @see painter.Painter#getMinY()
	 */
    @Override
	public double getMinY() {
        return shape.getBounds2D().getMinY() - stroke.getLineWidth()/2;
    }

    /* (non-Javadoc)
	 * @see painter.Painter#getMaxX()
	 */
    @Override
	public double getMaxX() {
        return shape.getBounds2D().getMaxX() + stroke.getLineWidth()/2;
    }

    /* (non-Javadoc)
	 * @see painter.Painter#getMaxY()
	 */
    @Override
	public double getMaxY() {
        return shape.getBounds2D().getMaxY() + stroke.getLineWidth()/2;
    }

    /* (non-Javadoc)
	 * @see painter.Painter#getShape()
	 */
    @Override
	public Shape getShape() {
        return shape;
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
    	
        AffineTransform t = g.getTransform();
        g.translate(x, y);
        // The old paint is restored after the fill, so the outline is drawn in the caller's paint.
        if (fill != null) {
        	Paint paint = g.getPaint();
        	g.setPaint(fill);
        	g.fill(shape);
        	g.setPaint(paint);
        }
        g.setStroke(stroke);
        g.draw(shape);
        g.setTransform(t);
    }

	@Override
	public Curve getBoundary() {
		return null;
	}

}
