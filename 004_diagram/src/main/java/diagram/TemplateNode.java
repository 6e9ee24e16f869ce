package diagram;

import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.Point2D;

public abstract class TemplateNode extends TemplateElement
										implements DiagramNode
{
	private double x, y;
	private NodeStyle nodeStyle;
	/**
	 * Both shapes are built lazily; the stroke shape is derived from the interior one, so they
	 * must be cleared together.
	 */
	private Shape interiorShape, strokeShape;

	private Shape getInteriorShape()
	{
		if (interiorShape==null)
		{
			double width=nodeStyle.getWidth();
			double height=nodeStyle.getHeight();
			interiorShape=createShape(x, y, width, height);
		}
		return interiorShape;
	}

	private Shape getStrokeShape()
	{
		if (strokeShape==null)
		{
			Stroke stroke=nodeStyle.getStroke();
			strokeShape=stroke.createStrokedShape(getInteriorShape());
		}
		return strokeShape;
	}

	protected void clearCachedInformation()
	{
		interiorShape=null;
		strokeShape=null;
	}

	protected abstract Shape createShape(double x, double y,
										 double width, double height);

	protected abstract void createConnectors();

	public TemplateNode(String nm, double x, double y, NodeStyle ns)
	{
		super(nm);
		this.x=x;
		this.y=y;
		nodeStyle=new NodeStyle(ns);
		// Runs after center and style are set, so connector setup can read them.
		createConnectors();
	}

	public void drawOn(Graphics2D g)
	{
		g.setPaint(nodeStyle.getFillColor());
		g.fill(getInteriorShape());
		g.setPaint(nodeStyle.getStrokeColor());
		if (isSelected())
		{
			g.setPaint(nodeStyle.getSelectedColor());
		}
		// The stroke is filled after the interior so the outline covers its edge. Its colour
		// switches when the node is selected.
		g.fill(getStrokeShape());
		TextPainter textPainter=TextPainter.CENTER_MIDDLE;
		textPainter.drawText(g, getLabel(), x, y,
									nodeStyle.getLabelStyle());
	}

	public boolean respondsAt(Point2D p)
	{
		// The stroked outline can reach past the interior, so both shapes are tested.
		return getInteriorShape().contains(p)
			|| getStrokeShape().contains(p);
	}

	public double getCenterX()
	{
		return x;
	}

	public double getCenterY()
	{
		return y;
	}

	public void setCenterX(double x)
	{
		this.x=x;
		clearCachedInformation();
	}

	public void setCenterY(double y)
	{
		this.y=y;
		clearCachedInformation();
	}

	public void setCenter(double x, double y)
	{
		this.x=x;
		this.y=y;
		clearCachedInformation();
	}

}
