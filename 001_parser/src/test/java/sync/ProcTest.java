/*
 * Tests cooperative Proc processes and their Log. Two Workers share a FIFO queue through
 * DispenserSynchronizer, a Sleeper keeps stepping, and a Breaker throws on every step.
 * startProcesses runs them all and must return within five seconds. The log is then filtered per
 * process and per object to check how each process ended and which items were taken.
 */
package sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import collection.Dispenser;
import collection.FIFODispenser;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class ProcTest {

    /**
     * Static because every worker takes from, and puts back into, the same queue.
     */
    static final FIFODispenser<Integer> base = new FIFODispenser<>();
    static final DispenserSynchronizer<Integer> queue = new DispenserSynchronizer<>(base);
    /**
     * Synchronized because workers may add to it from separate threads.
     */
    static final List<Integer> received = Collections.synchronizedList(new ArrayList<>());

    /** Takes work items until every worker waits on an empty queue; an item below 5 makes one more. */
    static class Worker extends Proc {
        Worker(String name) {
            super(name, 1);
        }

        protected void step() {
            Dispenser<Integer> in = queue.getDispenser();
            // An empty queue ends this worker at once instead of waiting for a refill.
            if (!in.hasItem()) {
                terminate();
                return;
            }
            int item = in.takeItem();
            received.add(item);
            Log.log(new LogEntry("took", item));
            // Items 0 to 4 each put back item plus 5, so 0 to 9 are each taken exactly once across
            // both workers.
            if (item < 5) in.putItem(item + 5);
            twiddle();
        }
    }

    static class Sleeper extends Proc {
        Sleeper() {
            // The test expects the log to report this process as terminated abnormally.
            super("s", 1e7);
        }

        protected void step() {
            twiddle();
        }
    }

    static class Breaker extends Proc {
        Breaker() {
            super("x", 1);
        }

        protected void step() {
            // Every step throws, and the run is still expected to end.
            throw new IllegalStateException("broken step");
        }
    }

    private static String print(LogFilter filter) {
        PrintStream out = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        System.setOut(new PrintStream(bytes, true));
        try {
            Log.printLog(filter);
        } finally {
            System.setOut(out);
        }
        return bytes.toString();
    }

    /** Processes share one set of blockers, so the whole run is one test. A failing step still ends. */
    @Test(timeout = 10000)
    public void processesRunTogetherAndTheTimeoutEndsAStuckOne() {
        // Seeds the shared queue with 0 to 4.
        for (int i = 0; i < 5; i++) base.putItem(i);
        Worker first = new Worker("a");
        Worker second = new Worker("b");
        Sleeper sleeper = new Sleeper();
        // Not kept in a variable; the test relies on construction alone to include it in the run.
        new Breaker();
        long start = System.currentTimeMillis();
        Proc.startProcesses(300);
        assertTrue(System.currentTimeMillis() - start < 5000);

        List<Integer> sorted = new ArrayList<>(received);
        Collections.sort(sorted);
        // Sorted first, since how the two workers interleave is not fixed.
        assertEquals(List.of(0, 1, 2, 3, 4, 5, 6, 7, 8, 9), sorted);
        String firstLog = print(new ProcessFilter(first));
        assertTrue(firstLog, firstLog.contains("Worker a terminated normally."));
        assertTrue(print(new ProcessFilter(second)).contains("Worker b terminated normally."));
        assertTrue(print(new ProcessFilter(sleeper)).contains("Sleeper s terminated abnormally."));
        // ObjectFilter(7) selects the entries about 7, and the last of them is its "took" entry.
        String took = print(new ObjectFilter(7));
        assertTrue(took, took.trim().endsWith("took 7."));
        assertTrue(print(new EverythingFilter()).contains("removed block on starting"));
    }
}
