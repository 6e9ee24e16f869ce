package gate;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * Stores style properties of a gate object.
 */
public class Style {
    /**
     * The parent style from which to copy property values by
     * default.
     */
    private Style parent;
    /**
     * The properties that this style object has.
     */
    private Properties properties;
    
    /**
     * Constructor with no arguments. If this is done,
     * the properties that directly pertain to this gate
     * will not be defined with an initial parent style,
     * and will instead have to be defined later on.
     */
    public Style() {
        
        parent = null;
        properties = new Properties();
        
    }
    
    /**
     * Constructor with only a style argument; if this
     * is done, the properties of the parent style are
     * used as defaults for this style.
     * @param par
     */
    public Style(Style par) {
        
        parent= par;
        
        // A null parent gives the same state as the no-argument constructor. Otherwise the
        // parent's Properties serve as defaults, consulted at read time, so later changes in the
        // parent show through unless this style sets the key itself.
        if(parent == null) {
            properties = new Properties();
            return;
        }
        else
            properties = new Properties(parent.getProperties());
        
    }
    
    /**
     * Returns the properties of this Style object.
     */
    public Properties getProperties() {
        
        return properties;
        
    }

    /**
     * Fetches the value for a specified property name
     * in this Style object, or NaN if it is not set.
     * @param pnm
     * @return double
     */
    public double getProperty(String pnm) {
        
        // An unset key yields NaN rather than throwing; a value that is not a number makes
        // parseDouble throw NumberFormatException.
        String stringValue = properties.getProperty(pnm);
        
        if (stringValue != null)
            return Double.parseDouble(stringValue);
        else
            return Double.NaN;
        
    }
    
    /**
     * Sets the value for a specified property name
     * in this Style object.
     * @param pnm
     * @param val
     */
    public void setProperty(String pnm, double val) {
        
        // This writes only to this style; the parent is never changed.
        properties.setProperty(pnm, Double.toString(val));
        
    }
    
    /**
     * Instructs this Style object to load the properties
     * of this style with those given on the input stream.
     * @param strm
     */
    public void load(InputStream strm) throws IOException {
        
        properties.load(strm);
        
    }
    
    /**
     * Writes the properties of this Style object to a given
     * output stream.
     * @param strm
     * @param hdr
     */
    public void store(OutputStream strm, String hdr) throws IOException {
        
        // Properties.store writes only keys set on this style, not those inherited from the
        // parent.
        properties.store(strm,hdr);
        
    }
    
}
