/*
 * Builds a virtual directory tree for the classpath root that a class was loaded from, or for a
 * named folder under it. The class file's URL is found and its package path cut off to leave the
 * root URL. The URL's protocol then picks a jar-backed or a file-backed tree. escort walks that
 * tree, calling start before and finish after.
 */
package vfs;

import java.io.IOException;
import java.net.URL;
import java.util.Iterator;

public class VFSRoot
{
    private VFSDirectory rootDirectory;
    
    private URL getResourceURL(Class c, String nm)
    throws IOException
    {
        // The binary name's last part is the class file's name, also for nested and anonymous
        // classes, e.g. "Outer$Inner".
        String className = c.getName().substring(c.getName().lastIndexOf('.') + 1);
        URL classURL = c.getResource(className+".class");
        if (classURL==null)
        {
            String message = "Resource " + className +".class not found";
            // The cast picks the constructor that takes a cause, leaving the cause empty.
            throw new VFSError(message, (Throwable)null);
        }
        String qualifiedClassName = c.getName();
        qualifiedClassName = qualifiedClassName.replace('.', '/');
        String classURLString = classURL.toString();
        // Example: class p.q.C at file:/cp/p/q/C.class gives "file:/cp/", and with nm "data" the
        // result is file:/cp/data/. From a jar, jar:file:/x.jar!/p/q/C.class gives
        // jar:file:/x.jar!/.
        int packageNamePosition = classURLString.lastIndexOf(qualifiedClassName);
        String baseURLString = classURLString.substring(0, packageNamePosition);
        if (nm != null) baseURLString = baseURLString + nm + "/";
        return new URL(baseURLString);
    }
    
    private URL getResourceURL(Class c)
    throws IOException
    {
        return getResourceURL(c, null);
    }
    
    private void setRootDirectory(URL url)
    {
        String protocol = url.getProtocol();
        switch (protocol)
        {
            case "jar":
                rootDirectory = new JarDirectory(url);
                break;
            case "file":
                rootDirectory = new NativeDirectory(url);
                break;
            default:
                throw new IllegalArgumentException("Illegal protocol");
        }
    }
    
    public VFSRoot(Class c, String nm)
    {
        try
        {
            setRootDirectory(getResourceURL(c, nm));
        }
        catch (IOException ex)
        {
            throw new VFSError(ex);
        }
    }
    
    public VFSRoot(Class c)
    {
        try
        {
            setRootDirectory(getResourceURL(c));
        }
        catch (IOException ex)
        {
            throw new VFSError(ex);
        }
    }
    
    public VFSRoot(Object obj)
    {
        // Uses the object's runtime class, so a subclass instance is located from that subclass's
        // class file.
        this(obj.getClass());
    }
    
    public VFSRoot(Object obj, String nm)
    {
        this(obj.getClass(), nm);
    }
    
    public VFSDirectory getRootDirectory()
    {
        return rootDirectory;
    }
    
    public void escort(VFSVisitor v)
    {
        // The root directory itself is neither entered nor left; only its contents are visited,
        // subdirectories first.
        v.start();
        Iterator<VFSDirectory> subIterator = rootDirectory.getSubdirectories();
        while (subIterator.hasNext()) subIterator.next().escort(v);
        Iterator<VFSFile> fileIterator = rootDirectory.getFiles();
        while (fileIterator.hasNext()) v.visit(fileIterator.next());
        v.finish();
    }
}
