/*
 * Holds threads at a gate until a controller opens it, then counts their completions. Workers call
 * passBlock and later done. The controller calls removeBlockAndWait, which lifts the block, wakes
 * the waiting workers and polls until n done calls have arrived.
 */
package sync;

public class Blocker
{
    private boolean blocked;
    private int waitCount;
    private Thread controllerThread;
    
    synchronized private int getWaitCount()
    {
        return waitCount;
    }

    public Blocker()
    {
        this(false);
    }

    public Blocker(boolean blckd)
    {
        blocked = blckd;
    }
    
    public synchronized void setBlock()
    {
        blocked = true;
    }
    
    /**
     * Uses a deadlock limit of two seconds.
     */
    public void removeBlockAndWait(int n)
    {
        removeBlockAndWait(n, 2000L); 
    }
    
    public void removeBlockAndWait(int n, long t)
    {
        // The controller is recorded before the block lifts, so a done call always finds it.
        synchronized(this)
        {
            waitCount = n;
            controllerThread = Thread.currentThread();
            blocked = false;
            notifyAll();
        }
        // After t ms without all done calls, all process threads are interrupted once, so workers
        // stuck in passBlock or sleeping get an exception. Polling then goes on with no further
        // time limit.
        long stopTime = System.currentTimeMillis()+t;
        boolean deadlockDetected = false;
        while (getWaitCount()>0)
        {
            if ((System.currentTimeMillis() > stopTime) && !deadlockDetected)
            {
                Proc.interruptProcesses();
                deadlockDetected = true;
            }
            try
            {
                // The sleep is cut short by the interrupt that each done call sends.
                Thread.sleep(100L);
            }
            catch (InterruptedException ex) {}
        }
    }
    
    public synchronized void passBlock()
    {
        while (blocked)
        {
            try
            {
                wait();
            }
            catch (InterruptedException ex)
            {
                throw new DeadlockException();
            }
        }
    }
    
    public synchronized void done()
    {
        --waitCount;
        controllerThread.interrupt();
    }
}
