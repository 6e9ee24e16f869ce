/*
 * Shifts a box of height h from the anchor by zero, about half, or about its full height.
 */
package diagram;

public enum VerticalPlacement
{
	TOP, MIDDLE, BOTTOM;

	public int getVerticalOffset(int h)
	{
		return -ordinal()*(h/2+1);
	}

}
