package gate;

/**
 *
 * Enumeration for the four sides:
 * Top, Bottom, Left, and Right.
 * Usually used in the context of pin orientation.
 */
public enum Side {
    /**
     * Declaration order fixes ordinal() and the order of values().
     */
    TOP,
    BOTTOM,
    LEFT,
    RIGHT;
}
