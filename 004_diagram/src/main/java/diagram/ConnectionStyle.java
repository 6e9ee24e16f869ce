package diagram;

import java.awt.Color;
import java.awt.Stroke;

/**
 * The style of a connection.
 */
public class ConnectionStyle {

	/**
	 * The style from which this style will derive its attributes
	 * if they are not set locally.
	 */
	private ConnectionStyle parent;

	/**
	 * The way the connection's stroke should be drawn.
	 */
	private Stroke stroke;

	/**
	 * The color used to draw the connection.
	 */
	private Color strokeColor;

	/**
	 * The color used to draw the connection when it is selected.
	 */
	private Color selectedColor;

	/**
	 * The way the connection's label will be drawn.
	 */
	private TextStyle labelStyle;

	/**
	 * The type of arrowhead associated with the connection.
	 */
	private Arrowhead arrowhead;

	/**
	 * The turn angle of the connection.
	 */
	private Double angle;

	/**
	 * Initializes all local properties of the style to undefined.
	 * Used by constructors to set up a style once its parent style
	 * is known.
	 */
	private void initialize() {
		stroke = null;
		strokeColor = null;
		selectedColor = null;
		labelStyle = null;
		arrowhead = null;
		angle = null;
	}
	/**
	 * Create a style that inherits properties from a parent style.
	 * Properties of one style can override the properties of another.
	 * A property is undefined if neither the parent nor the child has
	 * set the property.
	 * @param parent The style from which this style will derive
	 * its defualt values for any local properties that are not set.
	 */
	public ConnectionStyle(ConnectionStyle parent) {
		this.parent = parent;
		// Any property this child sets overrides the parent. Unset properties are looked up in the
		// parent each time, so later changes to the parent show through.
		initialize();
	}

	/**
	 * Create a connection style from a standard set of attributes.
	 * @param stroke The stroke used to draw this style's connections.
	 * @param strokeColor The color used to draw this style's connections.
	 * @param labelStyle The style used to draw this style's connection labels.
	 * @param arrowhead The arrowhead associated with this style's connections.
	 * @param angle The angle of this style's connection.
	 */
	public ConnectionStyle(Stroke stroke,
						   Color strokeColor,
						   TextStyle labelStyle,
						   Arrowhead arrowhead,
						   Double angle) {
		// This style has no parent, and selectedColor is not set here. It must be set with
		// setSelectedColor before a connection using this style is drawn while selected.
		this.stroke = stroke;
		this.strokeColor = strokeColor;
		this.labelStyle = labelStyle;
		this.arrowhead = arrowhead;
		this.angle = angle;
	}

	/**
	 * Create a connection style from a standard set of attributes.
	 * @param stroke The stroke used to draw this style's connections.
	 * @param strokeColor The color used to draw this style's connections.
	 * @param labelStyle The style used to draw this style's connection labels.
	 * @param arrowhead The arrowhead associated with this style's connections.
	 */
	public ConnectionStyle(Stroke stroke,
						   Color strokeColor,
						   TextStyle labelStyle,
						   Arrowhead arrowhead) {
		// A turn angle of 0 means the connection has no bend from the straight line.
		this(stroke, strokeColor, labelStyle, arrowhead, 0.);
	}

	/**
	 * Create a connection style from a standard set of attributes.
	 * @param stroke The stroke used to draw this style's connections.
	 * @param strokeColor The color used to draw this style's connections.
	 * @param labelStyle The style used to draw this style's connection labels.
	 * @param fillColor Not used; the connections get a default arrowhead.
	 */
	public ConnectionStyle(Stroke stroke,
						   Color strokeColor,
						   TextStyle labelStyle,
						   Color fillColor) {
		// The fill color is ignored, and each style gets its own Arrowhead with the default SOLID
		// style.
		this(stroke, strokeColor, labelStyle, new Arrowhead(), 0.);
	}

	/**
	 * Reset this style to inherit from its parent.
	 */
	public void inherit() {
		// The parent link survives, and only local overrides are dropped.
		initialize();
	}

	/**
	 * Get the stroke associated with this style.
	 * @return The stroke of the style.
	 */
	public Stroke getStroke() {
		if(stroke != null)
			return stroke;
		// With no local stroke and a null parent, this dereferences null.
		return parent.getStroke();
	}

	/**
	 * Set the stroke of the style.
	 * @param stroke The new stroke of the style.
	 */
	public void setStroke(Stroke stroke) {
		this.stroke = stroke;
	}

	/**
	 * Remove the local stroke of this style so that it will inherit
	 * the stroke from its parent style instead.
	 */
	public void unsetStroke() {
		stroke = null;
	}

	/**
	 * Get the paint associated with this style.
	 * @return The paint of the style.
	 */
	public Color getStrokeColor() {
		if(strokeColor != null)
			return strokeColor;
		return parent.getStrokeColor();
	}

	/**
	 * Set the stroke paint of the style.
	 * @param strokeColor The new stroke paint of the style.
	 */
	public void setStrokeColor(Color strokeColor) {
		this.strokeColor = strokeColor;
	}

	/**
	 * Remove the local stroke paint of this style so that it will inherit
	 * the stroke paint from its parent style instead.
	 */
	public void unsetStrokeColor() {
		strokeColor = null;
	}

	/**
	 * Get the selected color associated with this style.
	 * @return The selected color of the style.
	 */
	public Color getSelectedColor() {
		if(selectedColor != null)
			return selectedColor;
		return parent.getSelectedColor();
	}

	/**
	 * Set the selected color of the style.
	 * @param color The new selected color of the style.
	 */
	public void setSelectedColor(Color color) {
		selectedColor = color;
	}

	/**
	 * Remove the local selected color of this style so that it will inherit
	 * the selected color from its parent style instead.
	 */
	public void unsetSelectedColor() {
		selectedColor = null;
	}

	/**
	 * Get the label style of the style.
	 * @return The label style of the style.
	 */
	public TextStyle getLabelStyle() {
		if(labelStyle != null)
			return labelStyle;
		return parent.getLabelStyle();
	}

	/**
	 * Set the label style of the style.
	 * @param labelStyle The new label style of the style.
	 */
	public void setLabelStyle(TextStyle labelStyle) {
		this.labelStyle = labelStyle;
	}

	/**
	 * Remove the local text style of this style so that it will inherit
	 * the text style from its parent style instead.
	 */
	public void unsetLabelStyle() {
		labelStyle = null;
	}

	/**
	 * Get the arrowhead style of the style.
	 * @return The arrowhead style of the style.
	 */
	public Arrowhead getArrowhead() {
		if(arrowhead != null)
			return arrowhead;
		return parent.getArrowhead();
	}

	/**
	 * Set the arrowhead style of the style.
	 * @param arrowhead The new arrowhead of the style.
	 */
	public void setArrowhead(Arrowhead arrowhead) {
		// The reference is stored, not copied. Styles that share an Arrowhead also share its
		// mutable transforms and path.
		this.arrowhead = arrowhead;
	}

	/**
	 * Remove the local arrowhead from this style so that it will inherit
	 * the arrowhead from its parent style instead.
	 */
	public void unsetArrowhead() {
		arrowhead = null;
	}

	/**
	 * Get the turn angle of the style.
	 * @return The turn angle of the style.
	 */
	public Double getAngle() {
		// The value is boxed, and callers that unbox it need a non-null angle somewhere in the
		// parent chain. EllipticalConnector.createConnection is one such caller.
		if(angle != null)
			return angle;
		return parent.getAngle();
	}

	/**
	 * Set the turn angle of the style.
	 * @param angle The new turn angle of the style.
	 */
	public void setAngle(Double angle) {
		this.angle = angle;
	}

	/**
	 * Remove the local turn angle from this style so that it will inherit
	 * the turn angle from its parent style instead.
	 */
	public void unsetAngle() {
		angle = null;
	}
}
