/*
 * Unchecked wrapper for failures while building the virtual file tree.
 */
package vfs;

public class VFSError extends Error
{
    public VFSError(Throwable ex)
    {
        super(ex);
    }
    
    public VFSError(String msg, Throwable ex)
    {
        super(msg, ex);
    }
}
