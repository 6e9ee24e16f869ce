/*
 * Base for simulated processes, each running its own thread in a shared group. A thread starts at
 * construction but waits at initBlocker. startProcesses restarts the log clock and lets all
 * threads run init, then waits for them. It then opens startBlocker and waits until every step
 * loop has ended. Steps repeat until terminate is called or the log clock passes simulationTime,
 * which is 1000 ms by default.
 */
package sync;

import java.util.ArrayList;
import java.util.List;

public abstract class Proc implements Runnable
{
    private static List<Proc> processes = new ArrayList<Proc>();
    private static ThreadGroup threadGroup = new ThreadGroup("Processes");
    private static Blocker initBlocker = new Blocker(true);
    private static Blocker startBlocker = new Blocker(true);
    private static long simulationTime = 1000L;
    
    private Proc() {}
    
    protected void init() {}
    protected abstract void step();
    
    protected final void twiddle()
    {
        // The sleep is exponentially distributed with mean twiddleTime. For example, twiddleTime
        // 50 and random 0.5 give round(50*0.693) = 35 ms.
        long time = -Math.round(twiddleTime * Math.log(Math.random()));
        try
        {
            Thread.sleep(time);
        }
        catch (InterruptedException e)
        {
            // An interrupt here, e.g. from deadlock handling, ends the step loop through run's
            // catch.
            throw new DeadlockException();   
        }
    }
    
    protected final void terminate()
    {
        running = false;
    }
    
    private double twiddleTime;
    private String name;
    private Thread thread;
    private boolean running;
    
    public Proc(String nm, double t)
    {
        String className = getClass().getName();
        // Keeps the part after the last dot, so class a.b.Worker with nm "1" is named "Worker 1".
        className = className.substring(className.lastIndexOf(".")+1);
        name = className+" "+nm;
        twiddleTime = t;
        // processes is never cleared, so startProcesses waits for a done call from every Proc
        // created so far.
        processes.add(this);
        thread = new Thread(threadGroup, this, name);
        thread.start();
    }
    
    public static void interruptProcesses()
    {
        threadGroup.interrupt();
        Log.log(new LogEntry("interrupted all threads"));
    }
    
    public static void startProcesses()
    {
        Log.startLog();
        Log.log(new LogEntry("removed block on initialization"));
        initBlocker.removeBlockAndWait(processes.size());
        Log.log(new LogEntry("removed block on starting"));
        startBlocker.removeBlockAndWait(processes.size());
    }
    
    public static void startProcesses(long wt)
    {
        Log.startLog();
        Log.log(new LogEntry("removed block on initialization"));
        initBlocker.removeBlockAndWait(processes.size(), wt);
        Log.log(new LogEntry("removed block on starting"));
        startBlocker.removeBlockAndWait(processes.size(), wt);
    }
    
    public static void waitForProcesses()
    {
    }
    
    public static void runProcesses(long wt)
    {
        startProcesses(wt);
    }
    
    public final void run()
    {
        initBlocker.passBlock();
        init();
        Log.log(new LogEntry("initialized"));
        // Counts toward the first wait. The done call at the end counts toward the second, also
        // when a step throws, so startProcesses returns once all step loops end.
        initBlocker.done();
        running = true;
        startBlocker.passBlock();
        Log.log(new LogEntry("started"));
        try
        {
            while (running && Log.getTime()<simulationTime) step();
            Log.log(new LogEntry("terminated normally"));
        }
        catch (DeadlockException ex)
        {
            // Clears the pending interrupt flag before the thread finishes.
            Thread.interrupted();
            Log.log(new LogEntry("terminated abnormally"));
        }
        finally
        {
            startBlocker.done();
        }
    }
    
    public Thread getThread()
    {
        return thread;
    }
    
    public String toString()
    {
        return name;
    }
    
    /**
     * Measured on the log clock, which startProcesses resets.
     */
    public static void setSimulationTime(long t)
    {
        simulationTime = t;
    }
}
