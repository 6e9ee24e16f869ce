package diagram;

import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.Point2D;

import style.NodeStyle;

/**
 * Draw text and provide border node.
 */
public abstract class TemplateNode extends TemplateElement implements DiagramNode{
    /**
     * Center of this node
     */
    private double x;

    /**
     * Center of this node
     */
    private double y;

    /**
     * Node style of this template node
     */
    private NodeStyle nodeStyle;

    /**
     * Shape of the interior of this node
     */
    private Shape interiorShape;

    /**
     * Shape of the stroked border of this node
     */
    private Shape strokeShape;

    /**
     * Get the interior shape of this node
     * @return
     */
    private Shape getInteriorShape(){
        // Built lazily from the current center and the style's size, and kept until
        // clearCachedInformation.
        if (interiorShape == null){
            double w = nodeStyle.getWidth();
            double h = nodeStyle.getHeight();
            interiorShape = createShape(x,y,w,h);
        }
        return interiorShape;
    }

    /**
     * Get the stroked shape of this node
     * @return
     */
    private Shape getStrokeShape(){
        if (strokeShape == null){
            Stroke stroke = nodeStyle.getStroke();
            // Derived from the interior shape, so both caches must be dropped together.
            strokeShape = stroke.createStrokedShape(getInteriorShape());
        }
        return strokeShape;
    }

    /**
     * Clear any cached information like shapes; typically, this call should occur
     * when the state of this node changes.
     */
    protected void clearCachedInformation(){
        // Clearing only one cache would leave the border outlining the old position.
        interiorShape = null;
        strokeShape = null;
    }

    /**
     * Create a general closed shape.
     * @param x coordinate of the center
     * @param y coordinate of the center
     * @param w width
     * @param h height
     * @return shape of the given width and height
     */
    protected abstract Shape createShape(double x, double y, double w, double h);

    /**
     * Create any connectors associated with this diagram element.
     */
    protected abstract void createConnectors();

    /**
     * Create a node with a specified name, center, and display style.
     * @param name name of this node
     * @param x value of the center of this node
     * @param y value of the center of this node
     * @param style
     */
    public TemplateNode(String name, double x, double y, NodeStyle style){
        super(name);
        this.x = x;
        this.y = y;
        nodeStyle = new NodeStyle(style);
        // Runs from this constructor, before subclass field initializers and constructor bodies
        // run, so overrides see their own fields unset. x, y and nodeStyle are already assigned
        // here.
        createConnectors();
    }

    /**
     * Drawing order is interior, then the border over it, then the label on top.
     */
    @Override
    public void drawOn(Graphics2D g){
        // Set the specified interior color
        g.setPaint(nodeStyle.getFillColor());

        // Draw the interior
        g.fill(getInteriorShape());

        // Set the stroke color and set it to the selected color if selected
        g.setPaint(nodeStyle.getStrokeColor());
        if (isSelected())
            g.setPaint(nodeStyle.getSelectedColor());

        // Draw the stroke
        g.fill(getStrokeShape());

        // Get the centered painter and write the name
        LabelPainter textPainter = LabelPainter.CENTER_MIDDLE;
        textPainter.drawText(g,getLabel(),x,y,nodeStyle.getLabelStyle());
    }

    @Override
    public boolean respondsAt(Point2D point) {
        // The hit test covers the interior plus the full stroked border, including its outer half.
        return getInteriorShape().contains(point) || (getStrokeShape().contains(point));
    }

    /**
     * Get the center x coordinate of this node
     * @return
     */
    @Override
    public double getCenterX() {
        return x;
    }

    /**
     * Get the center y coordinate of this node
     * @return
     */
    @Override
    public double getCenterY() {
        return y;
    }

    /**
     * Set the center x coordinate of this node
     * @param x
     */
    @Override
    public void setCenterX(double x) {
        this.x = x;
        // Shapes depend on the center, so they are rebuilt at the next draw or hit test.
        clearCachedInformation();
    }

    /**
     * Set the center y coordinate of this node
     * @param y
     */
    @Override
    public void setCenterY(double y) {
        this.y = y;
        clearCachedInformation();
    }

    /**
     * Set the center coordinates of this node
     * @param x coordinate
     * @param y coordinate
     */
    @Override
    public void setCenter(double x, double y) {
        this.x = x;
        this.y = y;
        clearCachedInformation();
    }

}
