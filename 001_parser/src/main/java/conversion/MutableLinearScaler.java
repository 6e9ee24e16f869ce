package conversion;

/**
 * This public class gives the user the right to alter the scaling.
 */
public class MutableLinearScaler extends LinearScaler {
    
    /**
     * Forwards scale operation to protected method.
     * @param zeroPoint the scaled value of zero.
     * @param slopeValue the slope of the linear scaler.
     */
    public void setScale(double zeroPoint, double slopeValue) {
        // These public methods do not override the private setScale methods of LinearScaler, which
        // are not inherited; all forms route through the final doSetScale.
        doSetScale(zeroPoint, slopeValue);
    }
        
    /**
     * Forwards scale operation to protected method.
     * @param zero the scaled value of zero.
     * @param value the unscaled non-zero value.
     * @param scaledValue the scaled image of the non-zero value.
     */
    public void setScale(double zero, double value, double scaledValue) {
        doSetScale(zero, value, scaledValue);
    }
        
    /**
     * Forwards scale operation to protected method.
     * @param value1 one of the unscaled value to be scaled. 
     * @param scaledValue1 the scaled image of value1.
     * @param value2 other unscaled value to be scaled.
     * @param scaledValue2 the scaled image of value2.
     */
    public void setScale(double value1, double scaledValue1,
            double value2, double scaledValue2) 
    {
        // As in the base class, value1 and value2 must differ.
        doSetScale(value1, scaledValue1, value2, scaledValue2);
    }
}
