package diagram;

import java.awt.Shape;

/**
 * A parameterized curve.  This interface encapsulates a few methods
 * that are useful for manipulating curves.
 */
public interface Curve {

	/**
	 * Get the shape of a segment of the curve.
	 * @param tMin The lower parameter of the curve.
	 * @param tMax The upper parameter of the curve.  It is OK
	 * for tMax to be less than tMin.
	 * @return A shape that follow the curve from tMin to tMax.
	 */
	public Shape getShape(double tMin, double tMax);

	/**
	 * Get the x coordinate coorresponding to a parameter of the curve.
	 * That is, the shape of the curve follows X(t), Y(t) as t goes
	 * from 0 to 2&Pi;.
	 * @return X(t)
	 * @param t The value of the parameter of the curve.  This should be
	 * a value between 0 and 2&Pi;.
	 */
	public double getX(double t);

	/**
	 * Get the y coordinate coorresponding to a parameter of the curve.
	 * That is, the shape of the curve follows X(t), Y(t) as t goes
	 * from 0 to 2&Pi;.
	 * @return Y(t)
	 * @param t The value of the parameter of the curve.  This should be
	 * a value between 0 and 2&Pi;.
	 */
	public double getY(double t);

	/**
	 * Get X'(t) of the curve.
	 * @return X'(t)
	 * @param t The value of the parameter of the curve.  This should be
	 * a value between 0 and 2&Pi;.
	 */
	public double getDX(double t);

	/**
	 * Get Y'(t) of the curve.
	 * @return Y'(t)
	 * @param t The value of the parameter of the curve.  This should be
	 * a value between 0 and 2&Pi;.
	 */
	public double getDY(double t);
}
