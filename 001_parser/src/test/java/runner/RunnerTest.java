/*
 * Tests Runner, which steps a Runnee and reports each update, and RunControl, whose Swing actions
 * step, repeat and stop it. Actions are fired on the event thread through invokeAndWait, and
 * progress made in the background is polled with waitUntil before asserting on it.
 */
package runner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.event.ActionEvent;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.Action;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class RunnerTest {

    /** The caller's runnee: counts its steps and finishes after a given number. */
    static class Counter implements Runnee {
        /**
         * Counter reports itself terminated once steps reaches this count.
         */
        final int last;
        /**
         * Volatile because steps may be taken on another thread while the test reads the count.
         */
        volatile int steps;

        Counter(int last) {
            this.last = last;
        }

        public void setRunInterrupter(RunInterrupter interrupter) {}
        public boolean isTerminated() { return steps >= last; }
        public void doStep() { steps++; }
    }

    private static void press(Action action) throws Exception {
        SwingUtilities.invokeAndWait(() -> action.actionPerformed(new ActionEvent(action, 0, "")));
    }

    private static void waitUntil(java.util.function.BooleanSupplier done) throws Exception {
        // Polls at most 200 times, 10 ms apart, for about two seconds in all, and then returns
        // even if the condition is not yet met; the assertions that follow catch that case.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) Thread.sleep(10);
    }

    @Test
    public void runControlStepsRunsAndRepeats() throws Exception {
        Counter counter = new Counter(1000);
        AtomicInteger updates = new AtomicInteger();
        Runner runner = new Runner(counter, updates::incrementAndGet);
        RunControl control = new RunControl(runner);

        // A single step advances the runnee once and calls the update callback once.
        press(control.getStepAction());
        assertEquals(1, counter.steps);
        assertEquals(1, updates.get());

        runner.setLogRepeatFrequency(2.0);
        press(control.getRepeatAction());
        waitUntil(() -> counter.steps >= 5);
        // Pressing step during a repeat leaves the runner in stop mode; the sleep then shows that
        // no further steps were taken.
        press(control.getStepAction());
        assertTrue(runner.isInStopMode());
        int stopped = counter.steps;
        assertTrue(stopped >= 5);
        Thread.sleep(100);
        assertEquals(stopped, counter.steps);
    }

    @Test
    public void runStopsWhenTheRunneeIsTerminated() throws Exception {
        Counter counter = new Counter(50);
        // A null update callback is accepted here.
        Runner runner = new Runner(counter, null);
        // The run stops by itself when the runnee reports termination, after exactly 50 steps, and
        // takes no more afterward.
        SwingUtilities.invokeAndWait(runner::enterRunMode);
        waitUntil(runner::isInStopMode);
        assertTrue(runner.isInStopMode());
        assertEquals(50, counter.steps);
        Thread.sleep(150);
        assertEquals(50, counter.steps);
    }
}
