/*
 * Holds arrowhead length, angle and type, each nullable so that a getter returns its own value
 * when set and otherwise asks the parent, recursively up the chain. The root constructor sets all
 * three with no parent, while the parent constructor clears them through inherit(). On a style
 * with no parent, reading an attribute that was unset throws NullPointerException.
 */
package style;

public class ArrowheadStyle {
    // Types of arrowheads:
    public static enum Type {
        NONE, //--No arrowhead.
        OPEN, //--An open arrowhead.
        SOLID_LEFT, //--An open solid arrowhead with only the leftmost line part.
        SOLID //--A filled arrowhead.
    }
    
    // Parent:
    private ArrowheadStyle parent;
    
    // Style attributes:
    private Double length;
    private Double angle;
    private Type type;
    
    
    // TODO: check parameters, check constraints
    public ArrowheadStyle(double l, double a, Type t) {
        this.parent = null;
        
        this.length = l;
        this.angle = a;
        this.type = t;
    }
    
    public ArrowheadStyle(ArrowheadStyle parent) {
        this.parent = parent;
        
        inherit();
    }
    
    /**
     * Clearing to null makes every getter defer to the parent; final keeps a subclass from
     * changing what the constructor runs.
     */
    public final void inherit() {
        this.length = null;
        this.angle = null;
        this.type = null;
    }
    
    
    public double getLength() {
        return ((this.length != null) ? this.length : this.parent.getLength());
    }
    
    public void setLength(double l) {
        this.length = l;
    }
    
    public void unsetLength() {
        this.length = null;
    }
    
    
    public double getAngle() {
        return ((this.angle != null) ? this.angle : this.parent.getAngle());
    }
    
    public void setAngle(double a) {
        this.angle = a;
    }
    
    public void unsetAngle() {
        this.angle = null;
    }
    
    
    public Type getType() {
        return ((this.type != null) ? this.type : this.parent.getType());
    }
    
    /**
     * Passing null acts like unsetType, since a null type defers to the parent.
     */
    public void setType(Type t) {
        this.type = t;
    }
    
    public void unsetType() {
        this.type = null;
    }
}
