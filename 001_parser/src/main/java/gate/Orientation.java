package gate;

/**
 * A tool for making pictures properly.
 * Does not contain any actual picture-generating stuff;
 * the Orientation class is really just a enumeration of
 * possible orientations: east, north, west and south.
 */
public enum Orientation {
    
    
    /**
     * Declaration order matters because getAngle uses ordinal(): EAST gives 0, NORTH -pi/2, WEST
     * -pi and SOUTH -3pi/2. NORTH turns +x upward on screen.
     */
    EAST,
    NORTH,
    WEST,
    SOUTH;
    
    /**
     * Get an angle (in radians) for the orientation.
     * @return the rotation angle in radians
     */
    public double getAngle() {
        
        // the angle returned is a multiple of -pi/2
        // for example, if you pick EAST,
        // (-0 * (pi))/2 = 0
        // if you pick WEST,
        // (-2 * (pi))/2 = -pi
        return -Math.PI * ordinal() / 2;
        
    }
    
}
