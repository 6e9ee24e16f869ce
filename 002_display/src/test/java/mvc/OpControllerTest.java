/*
 * Drives the one program-wide OpController through its Animate, Step, Run and Terminate actions
 * with counting operations and a label view. Each operation runs on a thread other than the test's
 * and calls animate() between changes, where the controller's mode decides whether it goes on,
 * waits for Step or ends. The checks cover finished, stepped, terminated, endless and failing
 * operations, and after each a new operation must still be able to start.
 */
package mvc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import display.RunControlPanel;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JToggleButton;

import org.junit.Test;

public class OpControllerTest {

    /** The caller's model: a counter its views show. */
    static class Counter extends Model<Counter> {
        /**
         * volatile because operations change it on their own thread while the test reads it.
         */
        volatile int value;
    }

    static class Label implements View<Counter> {
        final Counter model;
        final JLabel label = new JLabel();

        Label(Counter model) {
            this.model = model;
        }

        public void updateView() { label.setText("" + model.value); }
        public JComponent getViewComponent() { return label; }
    }

    /** Counts to three, showing each step through the controller. */
    static class CountToThree implements Operation<Counter> {
        volatile boolean done;

        public void operate(Counter model) {
            for (int i = 0; i < 3; i++) {
                model.value++;
                // createOperationController gives the shared controller, so this animate() is the
                // operation's pause point, where Step and Terminate take effect.
                OpController.createOperationController().animate();
            }
        }

        public void whenDone() { done = true; }
        public String toString() { return "Count"; }
    }

    private static void press(Action action, Object source) {
        // The event's source is the given component, or the action itself when none is given.
        action.actionPerformed(new ActionEvent(source == null ? action : source, 0, ""));
    }

    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Polls every 10 ms for up to about 3 seconds and returns either way, leaving a timeout to
        // show up in the assertion that follows.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) Thread.sleep(10);
    }

    /** The controller is one for the program, so its modes are tried in one sequence. */
    @Test
    public void operationRunsStepsAndTerminates() throws Exception {
        OpController controller = OpController.createOperationController();
        List<String> buttons = new ArrayList<>();
        for (Component c : new RunControlPanel().getVisual().getComponents()) buttons.add(((AbstractButton) c).getText());
        assertEquals(List.of("Animate", "Step", "Run", "Terminate"), buttons);
        Action step = controller.createStepAction();
        Action run = controller.createRunAction();
        Action terminate = controller.createTerminateAction();
        Action animate = controller.createAnimateAction();

        Counter counter = new Counter();
        Label view = new Label(counter);
        counter.addView(view);
        // Sets the counter as the model whose views the controller updates.
        controller.setContext(counter, null);
        CountToThree count = new CountToThree();
        OpAction action = controller.createOperationAction(counter, count);
        JToggleButton toggle = new JToggleButton();
        toggle.setSelected(true);
        // Animate is pressed from a selected toggle, after which the Step action is enabled.
        press(animate, toggle);
        assertTrue(step.isEnabled());

        // Running: the operation goes straight through, showing its changes.
        press(action, null);
        waitFor(() -> count.done);
        assertTrue(count.done);
        assertEquals("3", view.label.getText());

        // Stepping: each Step lets one more change through.
        press(step, null);
        CountToThree stepped = new CountToThree();
        counter.value = 0;
        OpAction stepAction = controller.createOperationAction(counter, stepped);
        press(stepAction, null);
        waitFor(() -> counter.value == 1);
        // The extra pause shows the operation is really waiting, not just slow.
        Thread.sleep(100);
        assertEquals(1, counter.value);
        press(step, null);
        waitFor(() -> counter.value == 2);
        Thread.sleep(100);
        assertEquals(2, counter.value);

        // Terminate ends the operation while it waits for Step.
        press(terminate, null);
        Thread.sleep(200);
        assertEquals(2, counter.value);
        assertFalse(stepped.done);
        CountToThree after = new CountToThree();
        // Run is selected again so the next operation goes straight through.
        press(run, null);
        press(controller.createOperationAction(counter, after), null);
        waitFor(() -> after.done);
        assertTrue("a new operation can start once the last one ended", after.done);

        // Terminate also ends a running operation at its next pause point.
        Operation<Counter> endless = new Operation<Counter>() {
            public void operate(Counter model) {
                while (true) {
                    model.value++;
                    OpController.createOperationController().animate();
                }
            }

            public void whenDone() {}
        };
        press(controller.createOperationAction(counter, endless), null);
        // Past 100 the loop is surely running; after Terminate the counter must stay the same
        // across 100 ms.
        waitFor(() -> counter.value > 100);
        press(terminate, null);
        Thread.sleep(100);
        int last = counter.value;
        Thread.sleep(100);
        assertEquals(last, counter.value);

        // An operation that fails with an exception also gives the controls back.
        press(run, null);
        Thread[] failing = new Thread[1];
        press(controller.createOperationAction(counter, new Operation<Counter>() {
            public void operate(Counter model) {
                failing[0] = Thread.currentThread();
                throw new IllegalStateException("failed operation");
            }
            public void whenDone() {}
        }), null);
        waitFor(() -> failing[0] != null);
        // Joining the failing thread makes sure its exception has ended that operation before the
        // next one is started.
        failing[0].join(5000);
        CountToThree next = new CountToThree();
        press(controller.createOperationAction(counter, next), null);
        waitFor(() -> next.done);
        assertTrue(next.done);
    }
}
