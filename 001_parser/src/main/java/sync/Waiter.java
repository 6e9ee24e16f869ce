/*
 * Lets one thread wait until n done calls arrive, checking again every t ms. The count is set on
 * entry, so earlier done calls are overwritten.
 */
package sync;

public class Waiter
{
    private int waitCount;

    synchronized public void done()
    {
        --waitCount;
        if (waitCount==0) notifyAll();
    }

    synchronized public void waitForProcesses(int n, long t)
    {
        waitCount = n;
        while (waitCount>0)
        {
            try
            {
                wait(t);
            }
            catch (InterruptedException ex) {}
        }
    }
}
