/*
 * Drives a Runnee in stop, run or repeat mode. Swing timers schedule the work, and a daemon
 * java.util.Timer limits each run burst. In run mode runSteps calls doStep until a task sets
 * paused after interruptInterval ms, then calls the updater and queues the next burst with a
 * zero-delay timer. In repeat mode each firing of repeatTimer takes one step and restarts the
 * timer. A runnee can hold the runner through its Interrupter, which sets waiting and stops
 * further scheduling until resume restarts the current mode.
 */
package runner;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.TimerTask;

import javax.swing.Timer;

public class Runner {

    /**
     * hold makes loops and timers stop rescheduling. In stop mode, resume only clears the flag.
     */
    private class Interrupter implements RunInterrupter {
        public void hold() {
            waiting = true;
        }

        public void resume() {
            waiting = false;
            if (mode == RUN_MODE)
                runSteps();
            else if (mode == REPEAT_MODE)
                repeatSteps();
        }
    }

    private static final int STOP_MODE = 0;
    private static final int RUN_MODE = 1;
    private static final int REPEAT_MODE = 2;

    private Runnee runnee;
    private RunUpdater updater;
    private int interruptInterval;

    private int mode;
    private boolean paused;
    private boolean waiting;

    private Timer runTimer;
    private java.util.Timer interrupter;
    private Timer repeatTimer;

    /**
     * Synchronized because the interrupt task sets paused on the java.util.Timer thread while the
     * step loop reads it on the calling thread.
     */
    private synchronized boolean isRunning() {
        return (mode == RUN_MODE) && !paused && !waiting;
    }

    private synchronized void setPaused(boolean p) {
        paused = p;
    }

    private void update() {
        if (updater != null)
            updater.update();
    }

    private void runSteps() {
        if (mode != RUN_MODE)
            return;
        // Stopping any pending firing keeps only one burst chain scheduled.
        runTimer.stop();
        setPaused(false);
        TimerTask interruptTask = new TimerTask() {
            @Override
            public void run() {
                setPaused(true);
            }
        };
        // With the default of 100 ms, the loop runs for about 100 ms before paused ends it.
        interrupter.schedule(interruptTask, interruptInterval);
        while (isRunning() && !runnee.isTerminated())
            runnee.doStep();
        update();
        // A finished runnee ends run mode.
        if (runnee.isTerminated())
            enterStopMode();
        // Restarting with zero delay queues the next burst behind pending Swing events; while the
        // runner is held it is skipped, and resume starts it again.
        if(!waiting)
          runTimer.restart();
    }

    private void repeatSteps() {
        if (mode != REPEAT_MODE)
            return;
        repeatTimer.stop();
        // The timer restarts only after a step, so a terminated runnee or a hold ends the
        // repetition.
        if(!waiting && !runnee.isTerminated()) {
          runnee.doStep();
          update();
          repeatTimer.restart();
        }
    }

    @SuppressWarnings("unused")
    private Runner() {}

    public Runner(Runnee r, RunUpdater u) {
        runnee = r;
        runnee.setRunInterrupter(new Interrupter());
        updater = u;

        runTimer = new Timer(0, new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                runSteps();
            }
        });
        runTimer.setRepeats(false);
        runTimer.setCoalesce(false);
        // A daemon thread, so the timer does not keep the JVM alive.
        interrupter = new java.util.Timer(true);
        interruptInterval = 100;

        repeatTimer = new Timer(1000, new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                if(!waiting)
                  repeatSteps();
            }
        });
        repeatTimer.setRepeats(false);
        repeatTimer.setCoalesce(false);

        enterStopMode();
    }

    public boolean isInStopMode() {
        return mode == STOP_MODE;
    }

    /**
     * Pending timers are not stopped, but their handlers check the mode and return. Clearing
     * waiting also drops a hold made by the runnee.
     */
    public void enterStopMode() {
        paused = false;
        waiting = false;
        mode = STOP_MODE;
    }

    // run frequency controlled by interrupter and waiting
    public void enterRunMode() {
        // Entering run mode while already in it does nothing, which avoids starting a second burst
        // chain.
        if (mode != RUN_MODE) {
            mode = RUN_MODE;
            if(!waiting)
              runSteps();
        }
    }

    // run frequency controlled by repeatTimer and waiting
    public void enterRepeatMode() {
        // Unlike run mode, entering repeat mode again takes a step at once and restarts the delay.
        mode = REPEAT_MODE;
        if(!waiting)
          repeatSteps();
    }

    public void step() {
        // Ignored outside stop mode or while the runner is held.
        if (mode == STOP_MODE && !waiting) {
            runnee.doStep();
            update();
        }
    }

    public int getInterruptInterval() {
        return interruptInterval;
    }

    public void setInterruptInterval(int ii) {
        interruptInterval = ii;
    }

    /**
     * For example, a 1000 ms delay gives 3 - 3 = 0 (one step per second), and 10 ms gives 1.
     */
    public double getLogRepeatFrequency() {
        int repeatTime = repeatTimer.getInitialDelay();
        return 3.0 - Math.log(repeatTime) / Math.log(10.0);
    }

    public void setLogRepeatFrequency(double lrf) {
        // The inverse of getLogRepeatFrequency: -1 gives 10000 ms and 2 gives 10 ms. Outside
        // repeat mode repeatSteps does nothing; in repeat mode it steps now and restarts the timer
        // with the new delay.
        double repeatTime = Math.pow(10.0, 3.0 - lrf);
        repeatTimer.setInitialDelay((int) Math.round(repeatTime));
        repeatSteps();
    }

}
