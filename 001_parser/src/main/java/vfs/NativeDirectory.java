/*
 * Directory tree read from the file system. Each constructor lists its folder, adding plain files
 * by name and folders as child NativeDirectory objects, which list themselves in turn. So the
 * whole tree below the root is built at once.
 */
package vfs;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;

public class NativeDirectory extends VFSDirectory
{
    File path;
    
    private void populate() throws IOException
    {
        File[] files = path.listFiles();
        if (files == null) throw new IOException("Cannot list " + path);
        for (File file : files)
        {
            String name = file.getName();
            // The trailing slash makes the child's URL a directory URL, which its own entries
            // resolve against.
            if (file.isDirectory()) addSubdirectory(new NativeDirectory(name+"/", this));
            else addFile(name);
        }
    }
    
    public NativeDirectory(URL url)
    {
        super(url);
        try
        {
            path = new File(url.toURI());
            populate();
        }
        catch (URISyntaxException | IOException ex)
        {
            throw new VFSError(ex);
        }
    }
    
    public NativeDirectory(String nm, NativeDirectory par)
    {
        super(nm, par);
        try
        {
            path = new File(par.path, nm);
            populate();
        }
        catch (IOException ex)
        {
            throw new VFSError(ex);
        }
    }
}
