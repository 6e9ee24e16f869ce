/*
 * Models a straight line as a Curve parameterized by distance: t measures length from the
 * controller's point along its angle in radians, so the derivatives are the fixed unit direction.
 * The controller is read on every call, so a live controller, such as a spec whose endpoints
 * change, moves the curve with no rebuild, while the three-number constructor freezes its values.
 */
package diagram;

import java.awt.Shape;
import java.awt.geom.Line2D;

public class LinearCurve implements Curve {

    public interface Controller {

        double getX();

        double getY();

        double getAngle();

    }

    private Controller controller;

    private Line2D shape;

    public LinearCurve(Controller cr)
    {
        controller = cr;
        shape = new Line2D.Double();
    }

    public LinearCurve(double x0, double y0, double ang)
    {
        controller = new Controller()
        {
            @Override
            public double getX(){ return x0; }

            @Override
            public double getY(){ return y0; }

            @Override
            public double getAngle(){ return ang; }

        };
        shape = new Line2D.Double();
    }

    @Override
    public Shape getShape(double t1, double t2)
    {
        double  x1 = getX(t1),
                y1 = getY(t1),
                x2 = getX(t2),
                y2 = getY(t2);
        // The same Line2D is refilled and returned every time, so a caller that keeps the shape
        // sees it change on the next call.
        shape.setLine(x1, y1, x2, y2);
        return shape;
    }

    @Override
    public double getX(double t)
    {
        return controller.getX() + t*Math.cos(controller.getAngle());
    }

    @Override
    public double getY(double t)
    {
        return controller.getY() + t*Math.sin(controller.getAngle());
    }

    @Override
    public double getDX(double t){ return Math.cos(controller.getAngle()); }

    @Override
    public double getDY(double t){ return Math.sin(controller.getAngle()); }

    @Override
    public String toString()
    {
        return "LinearCurve(" + controller.getX() + ", " + controller.getY() + ", "
                + controller.getAngle() + ")";
    }
}
