package conversion;

/**
 * A scaler object encapsulates scaling of doubles using a linear
 * scaling function.  It also provides the reverse scaling.
 */
public class LinearScaler implements Scaler {
    
    /**
     * The scaled value of zero and the slope of the scaling line.
     */
    private double zeroPoint, slope;
    /**
     * Cached by getReverseScaler; it reads zeroPoint and slope on each call, so later changes
     * through doSetScale still apply to it.
     */
    private Scaler reverseScaler;
    
    /**
     * Sets the scaling parameters directly.
     * @param zero the scaled value of zero.
     * @param slopeValue the slope of the linear scaler.
     */
    private void setScale(double zero, double slopeValue) {
        zeroPoint = zero;
        slope = slopeValue;
    }
    
    /**
     * Sets the scaling parameters with the scaled value of zero and
     * a non-zero value with its scaled value, which determines the
     * slope of the line of the scaling function.
     * @param zero the scaled value of zero.
     * @param value the unscaled non-zero value.
     * @param scaledValue the scaled image of the non-zero value.
     */
    private void setScale(double zero, double value, double scaledValue) {
        zeroPoint = zero;
        // value must be non-zero. Example: zero 32, value 100, scaledValue 212 gives slope (212 -
        // 32) / 100 = 1.8.
        slope = (scaledValue - zero) / value;
    }
    
    /**
     * Sets the scaling parameters with 2 values and their scaled values.
     * @param value1 one of the unscaled value to be scaled. 
     * @param scaledValue1 the scaled image of value1.
     * @param value2 other unscaled value to be scaled.
     * @param scaledValue2 the scaled image of value2.
     */
    private void setScale(double value1, double scaledValue1,
            double value2, double scaledValue2) {
        
        // value1 and value2 must differ. Example: (0, 32) and (100, 212) give slope 180 / 100 =
        // 1.8 and zeroPoint 32 - 1.8 * 0 = 32.
        slope = (scaledValue2 - scaledValue1) / (value2 - value1);
        zeroPoint = scaledValue1 - slope * value1;
    }
    
    /**
     * Forwards scale operation to private method.
     * @param zeroPoint the scaled value of zero.
     * @param slopeValue the slope of the linear scaler.
     */
    protected final void doSetScale(double zeroPoint, double slopeValue) {
        // Constructors go through these final methods, so a subclass cannot override what runs
        // during construction.
        setScale(zeroPoint, slopeValue);
    }
    
    /**
     * Forwards scale operation to private method.
     * @param zero the scaled value of zero.
     * @param value the unscaled non-zero value.
     * @param scaledValue the scaled image of the non-zero value.
     */
    protected final void doSetScale(double zero, double value,
            double scaledValue) 
    {
        setScale(zero, value, scaledValue);
    }
    
    /**
     * Forwards scale operation to private method.
     * @param value1 one of the unscaled value to be scaled. 
     * @param scaledValue1 the scaled image of value1.
     * @param value2 other unscaled value to be scaled.
     * @param scaledValue2 the scaled image of value2.
     */
    protected final void doSetScale(double value1, double scaledValue1,
            double value2, double scaledValue2) 
    {
        setScale(value1, scaledValue1, value2, scaledValue2);
    }

    /**
     * Constructs a scaler with zero point value of zero 
     * and a slope of one.
     */
    public LinearScaler() {
        // Identity scaling: scale(x) returns x.
        this(0.0, 1.0);
    }
    
    /**
     * Constructs a scaler using raw scaling parameters.
     * @param zero the scaled value of zero.
     * @param slopeValue the slope of the linear scaler.
     */
    public LinearScaler(double zero, double slopeValue) {
        doSetScale(zero, slopeValue);
    }
    
    /**
     * Constructs a scaler from a single value and its scaled value
     * and again, the scaled value of zero.
     * @param zero the scaled value of zero.
     * @param value the unscaled non-zero value.
     * @param scaledValue the scaled image of the non-zero value.
     */
    public LinearScaler(double zero, double value, double scaledValue) {
        doSetScale(zero, value, scaledValue);
    }
    
    /**
     * Constructs a scaler with 2 values and their scaled values.
     * @param value1 one of the unscaled value to be scaled. 
     * @param scaledValue1 the scaled image of value1.
     * @param value2 other unscaled value to be scaled.
     * @param scaledValue2 the scaled image of value2.
     */
    public LinearScaler(double value1, double scaledValue1,
            double value2, double scaledValue2) 
    {
        doSetScale(value1, scaledValue1, value2, scaledValue2);
    }
    
    /**
     * Applies the linear scaling function to the given value.
     */
    public double scale(double val) {
        // Example: zeroPoint 32 and slope 1.8 map 100 to 212.
        return zeroPoint + slope * val;
    }
    
    /**
     * Lazily constructs a new scaler using the inverse of the
     * parameters of this object.
     */
    public Scaler getReverseScaler() {

        // Created on first request and reused, so repeated calls return the same object.
        if (reverseScaler == null) {

            reverseScaler = new Scaler() {

                public double scale(double val) {
                    // Inverse of scale; slope must be non-zero. Example: 212 maps back to (212 -
                    // 32) / 1.8 = 100.
                    return (val - zeroPoint) / slope;
                }

                /*
                 * Returns the enclosing scaler, so no further reverse
                 * scalers are allocated.
                 *
                 * @see conversion.Scaler#getReverseScaler()
                 */
                public Scaler getReverseScaler() {
                    return LinearScaler.this;
                }
            };
        }

        return reverseScaler;
    }
}
