package conversion;

/*
 * This interface is used to scale values and to obtain the reverse scaling.
 */

public interface Scaler {

    /**
     * Scales the given value.
     *
     * @param val the value to be scaled.
     *
     * @return the scaled value.
     */
    public double scale(double val);


    /**
     * Returns the scaler that reverses this scaling.
     */
    public Scaler getReverseScaler();
}
