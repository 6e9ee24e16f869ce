/*
 * Leaf of the virtual tree: a file name and a URL resolved against its parent directory's URL, or
 * a null URL when there is no parent.
 */
package vfs;

import java.net.MalformedURLException;
import java.net.URL;

public class VFSFile implements VFSItem
{
    private String name;
    private URL url;
    
    public VFSFile(String nm, VFSDirectory par)
    {
        name = nm;
        if (par!=null)
        {
            try
            {
                url = new URL(par.getURL(), nm);
            }
            catch (MalformedURLException ex)
            {
                throw new Error("Bad name: " + nm, ex);
            }
        }
    }
        
    @Override
    public String getName()
    {
        return name;
    }
    
    @Override
    public URL getURL()
    {
        return url;
    }
    
    /**
     * Returns the text after the last dot: "a.tar.gz" gives "gz", "a." gives "", and a name with
     * no dot gives null.
     */
    public String getSuffix()
    {
        int dotPosition = name.lastIndexOf(".");
        if (dotPosition<0) return null;
        else return name.substring(dotPosition+1);
    }
}
