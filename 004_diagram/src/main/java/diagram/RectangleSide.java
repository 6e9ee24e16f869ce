/*
 * Defines one constant, east, whose body adds nothing.
 */
package diagram;

public enum RectangleSide{

    east
    {
    };

}
