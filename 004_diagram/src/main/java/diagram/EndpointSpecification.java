/*
 * Common form for curve descriptions rebuilt from two endpoints, giving the parameter range t1 to
 * t2.
 */
package diagram;

public interface EndpointSpecification
{

    public double getT1();

    public double getT2();

    public void setEndpoints(double x0, double y0, double x1, double y1);
}
