/*
 * Offsets leftward by ordinal times (w/2 + 2): w=10 gives 0, -7, -14.
 */
package diagram;

public enum HorizontalPlacement
{
    LEFT,CENTER,RIGHT;

    public int getHorizontalOffset(int w) { return -ordinal()*(w/2 + 2); }
}
