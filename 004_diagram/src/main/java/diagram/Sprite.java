/*
 * Base for drawing elements whose picture is rendered once into an offscreen image and then
 * stamped at a translated position. The first drawOn creates a width-by-height image with an alpha
 * channel, has the subclass paint it, and reuses it afterwards, so later changes to what drawImage
 * would paint don't show. Hit tests map the point back through the translation into image
 * coordinates and check it against a shape built on first use.
 */
package diagram;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;

public abstract class Sprite extends TemplateElement
{

    private int width, height;

    private BufferedImage image;

    private AffineTransform transform;

    private Shape responseShape;

    private Point2D temp;

    //Paints the sprite's image, drawn once on first display
    protected abstract void drawImage(Graphics2D g);

    private void doDrawImage()
    {
        Graphics2D g = image.createGraphics();
        drawImage(g);
        g.dispose();
    }

    protected Shape createResponseShape(){ return new Rectangle(0, 0, width, height); }

    public Sprite(String nm, int w, int h)
    {
        super(nm);
        width = w;
        height = h;
        transform = new AffineTransform();
        temp = new Point2D.Double();
    }

    @Override
    public void drawOn(Graphics2D g)
    {
        if(image == null){
            image = new BufferedImage(width, height, BufferedImage.TYPE_4BYTE_ABGR);
            doDrawImage();
        }
        g.drawRenderedImage(image, transform);
    }

    @Override
    public boolean respondsAt(Point2D p)
    {
        if(responseShape == null) responseShape = createResponseShape();
        // The inverse is written into temp, which is reused across calls, so no point is allocated
        // per test.
        try{ return responseShape.contains(transform.inverseTransform(p, temp)); }
        catch(NoninvertibleTransformException ex){}
        return false;
    }

    public void moveTo(double x, double y){ transform.setToTranslation(x, y); }
    public void move(double dx, double dy){ transform.translate(dx, dy); }
    public double getX(){ return transform.getTranslateX(); }
    public double getY(){ return transform.getTranslateY(); }

}
