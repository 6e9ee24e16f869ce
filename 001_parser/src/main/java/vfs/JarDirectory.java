/*
 * Directory tree read from a jar. The root constructor opens the jar behind a jar URL and adds
 * every entry below the URL's inner path. Directories go through addSubdirectory and files through
 * VFSDirectory.addFile, each placed in its parent by walking the slash-separated name. Child
 * directories are created with no entries of their own.
 */
package vfs;

import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public class JarDirectory extends VFSDirectory
{
    private void addSubdirectory(String nm)
    {
        int slashPosition = nm.indexOf("/");
        if (slashPosition < 0)
            throw new IllegalArgumentException("Illegal subdirectory name: "+nm);
        // A name like "a/b/" becomes child "b/" of the existing directory "a/", so a parent's
        // entry must be added before its children's.
        if (slashPosition == nm.length()-1)
        {
            JarDirectory newDirectory = new JarDirectory(nm, this);
            addSubdirectory(newDirectory);
        }
        else
        {
            String childName = nm.substring(0, slashPosition+1);
            JarDirectory child = (JarDirectory)getSubdirectory(childName);
            child.addSubdirectory(nm.substring(slashPosition+1));
        }
    }
    
    private void addJarredFiles(URL url)
    throws IOException
    {
        JarURLConnection juc = (JarURLConnection)url.openConnection();
        JarFile jf = juc.getJarFile();
        String path = url.getPath();
        // For "jar:file:/x.jar!/res/" the path is "file:/x.jar!/res/" and the prefix is "res/".
        // The entry equal to the prefix itself is skipped by the length test.
        int prefixStart = path.indexOf("!/")+2;
        String prefix = path.substring(prefixStart);
        int prefixLength = prefix.length();
        Enumeration<JarEntry> enumeration = jf.entries();
        while (enumeration.hasMoreElements())
        {
            JarEntry jarEntry = enumeration.nextElement();
            String name = jarEntry.getName();
            if (name.startsWith(prefix) && name.length()>prefixLength)
            {
                if (name.endsWith("/"))
                {
                    String subdirectoryName = name.substring(prefixLength);
                    addSubdirectory(subdirectoryName);
                }
                else
                {
                    String fileName = name.substring(prefixLength);
                    addFile(fileName);
                }
            }
        }
    }

    public JarDirectory(URL url)
    {
        super(url);
        try
        {
            addJarredFiles(url);
        }
        catch (IOException ex)
        {
            throw new VFSError(ex);
        }
    }
    
    public JarDirectory(String nm, JarDirectory par)
    {
        super(nm, par);
    }
}
