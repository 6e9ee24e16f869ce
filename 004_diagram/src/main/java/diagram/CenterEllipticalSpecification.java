package diagram;

/**
 * The center and extent of an oval.
 */
public class CenterEllipticalSpecification
								implements CenterSpecification,
										   EllipticalCurve.Controller {

	/**
	 * The x-coordinate of the center of the oval.
	 */
	private double centerX;
	/**
	 * The y-coordinate of the center of the oval.
	 */
	private double centerY;

	/**
	 * The width of the oval.
	 */
	private double width;

	/**
	 * The height of the oval.
	 */
	private double height;

    /**
     * Create a new elliptical specification with a given center and
     * extent.
     * @param x The x-coordinate of the center of the oval.
     * @param y The y-coordinate of the center of the oval.
     * @param width The horizontal extent of the oval.
     * @param height The vertical extent of the oval.
     */
    public CenterEllipticalSpecification(double x, double y,
    													 double width,
    													 double height) {
    	// The constructor goes through the same setters, so it applies no extra checks.
    	setCenter(x, y);
    	setDimensions(width, height);
    }

    /**
     * Get the x-coordinate of the center of the oval.
     * @return The x-coordinate of the center.
     */
    public double getCenterX() {
    	return centerX;
    }

    /**
     * Get the y-coordinate of the center of the oval.
     * @return The y-coordinate of the center.
     */
    public double getCenterY() {
    	return centerY;
    }

	/**
	 * Set the x- and y-coordinates of the center.
	 * @param x The x-coordinate of the center.
	 * @param y The y-coordinate of the center.
	 */
	public void setCenter(double x, double y) {
		centerX = x;
		centerY = y;
	}

    /**
     * Get the width of the oval.  This will be negative if the oval is
     * reversed.  In this case the angle of the arc on the
     * oval should decrease with the parameter.
     * @return The width of the oval.
     */
    public double getWidth() {
    	// The sign is kept as given. Callers that need the geometric size take the absolute value.
    	return width;
    }

    /**
     * Get the height of the oval.  This will be negative if the oval is
     * reversed.  In this case the angle of the arc on the
     * oval should increase with the parameter.
     * @return The height of the oval.
     */
    public double getHeight() {
    	return height;
    }

	/**
	 * Set the width and height of the oval.
	 * Negating both of these should result in essentially the same oval,
	 * though the orientation of the parameter might be reversed.
	 * This method performs no sanity-checking.
	 * @param newWidth The new width of the oval.
	 * @param newHeight The new height of the oval.
	 */
	public void setDimensions(double newWidth, double newHeight) {
		// Zero, negative or mixed signs are all accepted. Negative values reverse the direction in
		// which EllipticalCurve traces the oval, and a zero extent makes the oval degenerate to a
		// line or a point.
		width = newWidth;
		height = newHeight;
	}

    public String toString() {
    	return "EllipticalCenterSpecification("
    		+ centerX + ", " + centerY + ", " + width + ", " + height + ")";
    }

}
