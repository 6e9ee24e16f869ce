package diagram;

/**
 * The style of an arrowhead.
 */
public class ArrowheadStyle {

	/**
	 * The kind of things that can be drawn at the end of an arrow.
	 */
	public enum Type {
		/**
		 * No arrowhead is drawn.
		 */
		NONE,
		/**
		 * A line that bisects the angle of the arrowhead between the two
		 * sides is drawn.
		 */
		OPEN,
		/**
		 * A solid arrowhead pointing to the left is drawn.
		 */
		SOLID_LEFT,
		/**
		 * A solid arrowhead bisecting the angle between the two sides is
		 * drawn.
		 */
		SOLID;
	}

	/**
	 * The style from which this style will derive its attributes
	 * if they are not set locally.
	 */
	private ArrowheadStyle parent;
	/**
	 * The length of the arrowhead in points.
	 */
	private Double length;

	/**
	 * The angle of the points of the arrowhead.
	 */
	private Double angle;

	/**
	 * The way the arrowhead will be drawn.
	 */
	private Type type;

	/**
	 * Initializes all local properties of the style to undefined.
	 * Used by constructors to set up a style once its parent style
	 * is known.
	 */
	private void initialize() {
		length = null;
		angle = null;
		type = null;
	}

	/**
	 * Create a new top-level arrowhead style.
	 * @param length The initial length of the style.
	 * @param angle The initial angle of the style.
	 * @param type The initial drawing type of the style.
	 */
	public ArrowheadStyle(double length, double angle, Type type) {
		parent = null;
		// The values are boxed into Double. Setting them again overrides only this style, and
		// never the parent.
		this.length = length;
		this.angle = angle;
		this.type = type;
	}

	/**
	 * Create a style that inherits properties from a parent style.
	 * Properties of one style can overide the properties of another.
	 * A property is undefined if neither the parent nor the child has
	 * set the property.
	 * @param parent The style from which this style will derive
	 * its defualt values for any local properties that are not set.
	 */
	public ArrowheadStyle(ArrowheadStyle parent) {
		this.parent = parent;
		// Every local value starts null, so all properties come from the parent until they are
		// set.
		initialize();
	}

	/**
	 * Reset this style to inherit from its parent.
	 */
	public void inherit() {
		// This clears all local values but keeps the parent link, so the parent's values take
		// effect again.
		initialize();
	}

	/**
	 * Get the length of the style.
	 * @return The length of the style.
	 */
	public double getLength() {
		if(length != null)
			return length;
		// A top-level style has a null parent, so every property it is asked for must be set
		// locally. If one is unset, the getter dereferences null.
		return parent.getLength();
	}

	/**
	 * Set the length of the style.
	 * @param length The new length of the style.
	 */
	public void setLength(double length) {
		this.length = length;
	}

	/**
	 * Remove the local length of this style so that it will inherit
	 * the length from its parent style instead.
	 */
	public void unsetLength() {
		length = null;
	}

	/**
	 * Get the angle of the style.
	 * @return The angle of the style.
	 */
	public double getAngle() {
		if(angle != null)
			return angle;
		return parent.getAngle();
	}

	/**
	 * Set the angle of the style.
	 * @param angle The new angle of the style.
	 */
	public void setAngle(double angle) {
		this.angle = angle;
	}

	/**
	 * Remove the local angle of this style so that it will inherit
	 * the angle from its parent style instead.
	 */
	public void unsetAngle() {
		angle = null;
	}

	/**
	 * Get the drawing type of the style.
	 * @return The drawing type of the style.
	 */
	public Type getType() {
		if(type != null)
			return type;
		// Children fall back through the whole chain of parents until one has the type set.
		return parent.getType();
	}

	/**
	 * Set the drawing type of the style.
	 * @param type The new drawing type of the style.
	 */
	public void setType(Type type) {
		this.type = type;
	}

	/**
	 * Remove the local drawing type of this style so that it will inherit
	 * the drawing type from its parent style instead.
	 */
	public void unsetType() {
		type = null;
	}
}
