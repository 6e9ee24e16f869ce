/*
 * In-memory directory node with a name, a URL and sorted maps of files and subdirectories keyed by
 * name; subdirectory keys end in "/". Subclasses fill the maps during construction. escort walks
 * the tree depth first for a visitor.
 */
package vfs;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class VFSDirectory implements VFSItem
{
    private String name;
    private URL url;
    private Map<String,VFSFile> files;
    private Map<String,VFSDirectory> subdirectories;
    
    protected void addSubdirectory(VFSDirectory dir)
    {
        subdirectories.put(dir.getName(), dir);
    }

    /**
     * A path like "a/b.txt" is handed to subdirectory "a/" as "b.txt", so that subdirectory must
     * already exist. A name ending in "/" is rejected.
     */
    protected VFSFile addFile(String nm)
    {
        int slashPosition = nm.indexOf("/");
        if (slashPosition < 0)
        {
            VFSFile file = new VFSFile(nm, this);
            files.put(nm, file);
            return file;
        }
        if (slashPosition == nm.length()-1)
            throw new IllegalArgumentException("Illegal file name: "+nm);
        String childName = nm.substring(0, slashPosition);
        VFSDirectory child = subdirectories.get(childName+"/");
        return child.addFile(nm.substring(slashPosition+1));
    }
    
    public VFSDirectory(URL url)
    {
        name = "/";
        this.url = url;
        files = new TreeMap<String,VFSFile>();
        subdirectories = new TreeMap<String,VFSDirectory>();
    }
        
    public VFSDirectory(String nm, VFSDirectory par)
    {
        name = nm;
        // With a null parent the URL stays null.
        if (par!=null)
        {
            try
            {
                // Example: parent URL file:/r/ and name "a/" give file:/r/a/, against which a file
                // "b.txt" resolves to file:/r/a/b.txt.
                url = new URL(par.getURL(), nm);
            }
            catch (MalformedURLException ex)
            {
                throw new VFSError("Bad name: " + nm, ex);
            }
        }
        files = new TreeMap<String,VFSFile>();
        subdirectories = new TreeMap<String,VFSDirectory>();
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
    
    public boolean isRoot()
    {
        return getName().equals("/");
    }
    
    public VFSFile getFile(String nm)
    {
        return files.get(nm);
    }
    
    /**
     * Files come in name order, since the maps are TreeMaps.
     */
    public Iterator<VFSFile> getFiles()
    {
        return files.values().iterator();
    }
    
    public Iterator<String> getFileNames()
    {
        return files.keySet().iterator();
    }
    
    public VFSDirectory getSubdirectory(String nm)
    {
        return subdirectories.get(nm);
    }
    
    public Iterator<VFSDirectory> getSubdirectories()
    {
        return subdirectories.values().iterator();
    }

    public Iterator<String> getSubdirectoryNames()
    {
        return subdirectories.keySet().iterator();
    }
    
    /**
     * Each directory is entered first. Its subdirectories follow, then its files, each group in
     * name order, and then the directory is left.
     */
    public void escort(VFSVisitor v)
    {
        v.enter(this);
        for (VFSDirectory d : subdirectories.values()) d.escort(v);
        for (VFSFile f : files.values()) v.visit(f);
        v.leave(this);
    }
}
