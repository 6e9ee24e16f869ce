/*
 * Callbacks for a tree walk: start and finish bracket the walk, and enter and leave bracket each
 * directory.
 */
package vfs;

public interface VFSVisitor
{
    void start();
    void enter(VFSDirectory dir);
    void leave(VFSDirectory dir);
    void visit(VFSFile file);
    void finish();
}
