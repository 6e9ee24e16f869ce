package diagram;

import curve.Curve;

import java.awt.Shape;

/**
 * Segment of line drawn on the diagram that can be connected to.
 */
public class Segment {
    /**
     * Curve corresponding to this segment
     */
    private Curve curve;

    /**
     * Starting parameter on the curve
     */
    private double t0;

    /**
     * Ending parameter on the curve
     */
    private double t1;

    /**
     * Shape of the curve between the two parameters
     */
    private Shape shape;

    /**
     * Create a line segment from a given curve between given parameters
     * @param curve
     * @param t0 starting parameter on the curve
     * @param t1 ending parameter on the curve
     */
    public Segment(Curve curve, double t0, double t1){
        this.curve = curve;
        this.t0 = t0;
        this.t1 = t1;
        // The shape is computed once here from t0..t1 and is not recomputed later; the getters
        // return these same parameters on the curve.
        shape = curve.getShape(t0,t1);
    }
    /**
     * Get the curve associated with this segment
     * @return associated curve
     */
    public Curve getCurve(){
        return curve;
    }

    /**
     * Get the starting parameter within curve
     * @return starting parameter
     */
    public double getT0(){
        return t0;
    }

    /**
     * Get the ending parameter within curve
     * @return ending parameter
     */
    public double getT1(){
        return t1;
    }
}
