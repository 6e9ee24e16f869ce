package diagram;

import java.awt.Shape;
import java.awt.geom.Arc2D;

/**
 * The size and placement of an ellipse.
 * This class implements Curve by coordinating with a Controller.
 */
public class EllipticalCurve implements Curve {

	/**
	 * The controller that actually alters the size and position of
	 * the ellipse.
	 */
	private Controller controller;

	/**
	 * The interface that must be implemented by the oval controller.
	 */
	public interface Controller {
		/**
		 * Get the x-coordinate of the center of the oval.
		 * @return The x-coordinate of the center of the oval.
		 */
		public double getCenterX();

		/**
		 * Get the y-coordinate of the center of the oval.
		 * @return The y-coordinate of the center of the oval.
		 */
		public double getCenterY();

		/**
		 * Get the width of the oval.
		 * @return The width of the oval.
		 */
		public double getWidth();

		/**
		 * Get the height of the oval.
		 * @return The height of the oval.
		 */
		public double getHeight();
	}

	/**
	 * Create a new oval curve controlled by a controller.
	 * @param controller The controller controlling the oval.
	 */
	public EllipticalCurve(Controller controller) {
		this.controller = controller;
	}

	/**
	 * Get a shape from a pair of parameters.
	 * @param t1 The first parameter to use
	 * @param t2 The second parameter to use
	 * @return An arc along the oval from t1 to t2.
	 */
	public Shape getShape(double t1, double t2) {
		// The frame needs non-negative extents, so the sign is carried only by the sweep direction
		// below.
		double width = Math.abs(controller.getWidth());
		double height = Math.abs(controller.getHeight());
		double cornerX = controller.getCenterX() - width/2;
		double cornerY = controller.getCenterY() - height/2;
		Arc2D shape = new Arc2D.Double();
		shape.setFrame(cornerX, cornerY, width, height);
		// Arc2D angles run counterclockwise on screen, while with a positive height, increasing t
		// moves clockwise because y grows downward. The angles are therefore negated. For example,
		// t1 = 0 and t2 = PI/2 give a start of 0 and an extent of -90, sweeping from the rightmost
		// point to the bottom point.
		if(controller.getHeight() > 0) {
			shape.setAngleStart(-t1*180/Math.PI);
			shape.setAngleExtent((t1 - t2)*180/Math.PI);
		} else {
			// A zero or negative height traces the other way on screen, so the angles are used
			// unchanged.
			shape.setAngleStart(t1*180/Math.PI);
			shape.setAngleExtent((t2 - t1)*180/Math.PI);
		}
		return shape;
	}

	/**
	 * Get X(t) of the curve.
	 * @param t The parameter of the curve to use
	 * @return X(t)
	 */
	public double getX(double t) {
		double centerX = controller.getCenterX();
		double width = controller.getWidth();
		// Width is the full extent, so the radius is width/2. A negative width mirrors X about the
		// center.
		return centerX + width*Math.cos(t)/2;
	}

	/**
	 * Get Y(t) of the curve.
	 * @param t The parameter of the curve to use
	 * @return Y(t)
	 */
	public double getY(double t) {
		double centerY = controller.getCenterY();
		double height = controller.getHeight();
		return centerY + height*Math.sin(t)/2;
	}

	/**
	 * Get X'(t) of the curve.
	 * @param t The parameter of the curve to use
	 * @return X'(t)
	 */
	public double getDX(double t) {
		// These derivatives give the speed that Arrowhead divides by, and they are 0 where the
		// oval is degenerate.
		return -controller.getWidth()*Math.sin(t)/2;
	}

	/**
	 * Get Y'(t) of the curve.
	 * @param t The parameter of the curve to use
	 * @return Y'(t)
	 */
	public double getDY(double t) {
		return controller.getHeight()*Math.cos(t)/2;
	}

    /**
     * Get a string representation of this curve.
     * @return A string representation of this curve.
     */
    public String toString() {
    	double centerX = controller.getCenterX();
    	double centerY = controller.getCenterY();
    	double width = controller.getWidth();
    	double height = controller.getHeight();
    	return "EllipticalCurve(" + centerX + ", " + centerY + ", "
    							  + width + ", " + height + ")";
    }
}
