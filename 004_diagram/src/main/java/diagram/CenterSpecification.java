package diagram;

/**
 * An object that encapsulates the data required to determine the size
 * and placement of a curve, <em>not</em> counting orientation, based on
 * its center.
 */
public interface CenterSpecification {

	/**
	 * Specify the location of the center of the curve.
	 * Implementers of this interface should reset the specifications
	 * without regard to orientation.  For example, if the center
	 * is also an endpoint, and the eccentricity is very small,
	 * this method could orient the curve differently.
	 * @param x The new x-coordinate of the center of the curve.
	 * @param y The new y-coordinate of the center of the curve.
	 */
	public void setCenter(double x, double y);

}
