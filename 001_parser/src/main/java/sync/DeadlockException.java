/*
 * Unchecked signal that a process thread was interrupted while blocked or sleeping.
 */
package sync;

public class DeadlockException extends RuntimeException
{
    public DeadlockException()
    {
        super();
    }
    
    public DeadlockException(String msg)
    {
        super(msg);
    }
}
