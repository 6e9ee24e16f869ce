package vfs;

import java.net.URL;

public interface VFSItem // VFSFile or VFSDirectory
{
    /**
     * Directory names end in "/"; file names do not.
     */
    String getName();
    URL getURL();
}
