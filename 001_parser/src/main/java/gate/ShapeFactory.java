package gate;

import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The gate ShapeFactory class makes Shape objects.
 * It is initialized to a defined gate height, and when this is
 * changed, the internal scaling transform is updated to match.
 * The shapes themselves are formed from several auxiliary
 * static methods called in the constructor.
 * The methods called are all from the various gate types methods
 * that return shapes of those gate types (ex.
 * AndShape.getShape())
 * The methods create a shape in floating unit point size
 * (such as 0 to 1), which is useful for sketching
 * but not for binding to absolute screen pixels.
 * So, to translate between the two concepts, the ShapeFactory class
 * has a corresponding matched gate height and an AffineTransform
 * of the same scale.
 * In tandem with this, there is a list of shape names,
 * and a corresponding hash map that holds the correct corresponding
 * shape.
 * So, for example, if one was to call getShape("and"), the result
 * would be whatever comes back from the return statement of AndShape.getShape()
 *
 */
public class ShapeFactory {

    
    /**
     * A map containing each possible gate's corresponding
     * shape object.
     * This map is set when a new shape is added, and is
     * set up in the constructor.
     */
    private Map<String, Shape> shapes;
    /**
     * A list of the names of every shape added so
     * far.
     * This list is set when a new gate shape is added,
     * and is set up in the constructor.
     */
    private List<String> shapeNames;
    /**
     * The height of each gate, for later scaling.
     */
    private double gateHeight;
    /**
     * The transformation that scales the gates to a 
     * proper size.
     */
    private AffineTransform transform;

    /**
     * 
     * Initializes a ShapeFactory class, with a default internal
     * size of 40.
     * Then, this constructor adds every shape
     * available to the class, from manually-built
     * gate generation methods (such as AndShape.getShape())
     * For any new gate that is manually built, it
     * must be added to this list in order to access it.
     * 
     */
    public ShapeFactory() {
        
        shapes = new HashMap<String, Shape>();
        shapeNames = new ArrayList<String>();
        // The transform must exist before setGateHeight is called, because that method writes into
        // it.
        transform = new AffineTransform();
        // A scale of 40 maps one shape unit to 40, so the height-1 AND symbol becomes 40 high.
        this.setGateHeight(40);
        // The registration order here is the order in which getShapeNames returns the names.
        addShape("and", AndShape.getShape());
        addShape("or", OrShape.getShape());
        addShape("xor", XOrShape.getShape());
        addShape("inverter", InverterShape.getShape());
        addShape("buffer", BufferShape.getShape());
        addShape("mux", MuxShape.getShape());
        addShape("alu", ALUShape.getShape());
        
    }
    
    /**
     * 
     * Adds a given shape, with a given name, to the list of available shapes
     * inside this class.<br>
     * Then, this shape can be obtained using the given
     * name, with getShape(&lt;Specified Shape Name&gt;)<br>
     * 
     * <blockquote><code>
     * <i>//Takes a vanilla-generated shape</i><br>
     * Shape myNewShape;<br>
     * <i>//Does something or another to form myNewShape</i><br>
     * addShape("mynewshape", myNewShape);<br>
     * <i>//Then gets the shape back out</i><br>
     * gimmeABiscuit = getShape("mynewshape");
     * </code></blockquote><br>
     * 
     * @param nm
     * @param sh
     */
    public void addShape(String nm, Shape sh) {
        
        // A repeated name replaces the map entry but is listed again, so getShapeNames yields it
        // twice while getShape returns only the latest shape. The shape is stored as given, so
        // later changes to it show in getShape results.
        shapes.put(nm, sh);
        shapeNames.add(nm);
        
    }
    
    /**
     * 
     * Returns the shape added with the specified name,
     * or null if none with that name.
     * 
     * @param type
     * @return Shape
     */
    public Shape getShape(String type) {
        
        // Returns the stored shape itself, at unit size and unscaled, or null for an unknown name.
        return shapes.get(type);
        
    }
    
    /**
     * 
     * Sets the internal height and then uses the new size to determine
     * how the AffineTransform will need to be set in order to draw
     * gates that fit in with the other base gate sizes.
     * 
     * @param gh
     */
    public void setGateHeight(double gh) {
        
        gateHeight = gh;
        // setToScale replaces the transform rather than compounding it, so calling this twice with
        // 2 leaves a scale of 2, not 4.
        transform.setToScale(gateHeight, gateHeight);
        
    }
    
    /**
     * 
     * Returns an iterator over the names of the shapes, in the order
     * in which they were added; each can be retrieved via the getShape method.
     * 
     * @return Iterator&lt;String&gt;
     */
    public Iterator<String> getShapeNames() {
        
        // This is the list's own iterator. Adding a shape during iteration makes it throw
        // ConcurrentModificationException, and its remove drops a name from the list but not from
        // the map.
        return shapeNames.iterator();
        
    }
    
}
