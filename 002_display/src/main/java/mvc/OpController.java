/*
 * Runs one model operation at a time on its own thread and lets Swing controls pause, step, resume
 * or end it. Actions from createOperationAction start the thread, disable the registered actions
 * and components and enable Terminate, and showTermination undoes that when the operation ends.
 * The operation calls animate or checkPause where it may stop. Those calls read the running, pause
 * and terminated flags, which Run, Step, Animate and Terminate change under the controller's lock
 * and signal with notifyAll. One shared controller comes from createOperationController.
 */
package mvc;

import display.PaintContext;

import java.awt.event.ActionEvent;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;

public class OpController {

	private static OpController controller;

	private Thread operationThread;
	private List<Action> actions = new ArrayList<Action>();
	private List<Model<?>> models = new ArrayList<Model<?>>();
	private List<JComponent> components = new ArrayList<JComponent>();
	
	private Action terminateAction;
	private Action animateAction;
	private Action runAction;
	private Action stepAction;

	private boolean terminated = false;
	private boolean running;
	private boolean pause = false;
	
	/**
	 * Runs the change on the Swing event thread, since the operation thread also calls this.
	 * Terminate is set opposite to the rest, so it is enabled only while an operation runs.
	 */
	public void enableControls(final boolean enable) {
		
		Runnable enabler = new Runnable() {
			public void run() {
				for (Action action: actions) {
					action.setEnabled(enable);
				}	
				for (JComponent component: components) {
					component.setEnabled(enable);
				}
				if (terminateAction != null) {
					terminateAction.setEnabled(!enable);
				}
			}
		};
		
		SwingUtilities.invokeLater(enabler);
	}
	
	private synchronized void setOperationThread(Thread thread) {
		operationThread = thread;
	}

	private synchronized boolean isOperationThread() {
		return Thread.currentThread() == operationThread;
	}

	private synchronized boolean isOperationRunning() {
		return operationThread != null;
	}
	
	/**
	 * From now on checkPause returns at once, and a waiting operation wakes.
	 */
	private synchronized void setRun() {
		running = true;
		pause = false;
		this.notifyAll();
	}

	/**
	 * If the operation was running, pause becomes true so the next checkPause waits. If it was
	 * already waiting, pause becomes false, so the waiting call wakes, sets pause again and
	 * returns once.
	 */
	private synchronized void setStep() {
		pause = running;
		running = false;
		this.notifyAll();
	}

	private synchronized void setTerminated(boolean f) {
		terminated = f;
		// Wakes an operation waiting in checkPause, so Terminate ends it at once.
		this.notifyAll();
	}	
	
	/**
	 * Called on the operation thread. It returns at once while running. Otherwise it waits until
	 * Step or Run clears pause, then sets pause again so the next call waits, or until Terminate,
	 * which makes it throw.
	 */
	public synchronized void checkPause() {
		if (terminated) {
			throw new Error("Operation terminated by user.");
		}
		if (running) {
			return;
		}
		// Rechecks after each wake, since Run, Step and Terminate all use notifyAll. An interrupt
		// is printed and the wait goes on.
		while (pause && !terminated) {
			try {
				this.wait();
			} catch (InterruptedException e) {
				System.out.println(e.getMessage());
			}
		}
		if (terminated) {
			throw new Error("Operation terminated by user.");
		}
		pause = true;
	}
	
	private String getTrace(Throwable ex) {
		StringWriter errors = new StringWriter();
        PrintWriter writer = new PrintWriter(errors);
        ex.printStackTrace(writer);
        return errors.getBuffer().toString();
	}
	
	/**
	 * Runs whether the operation ends normally or by an exception. Clearing the thread lets another
	 * action start.
	 */
	private void showTermination(Model<?> model) {
        model.show();
        setOperationThread(null);
        enableControls(true);		
	}
	
	/**
	 * Starts in running mode, so checkPause returns at once until Step is pressed.
	 */
	private OpController() {
		running = true;
	}
	
	public void setContext(Model<?> model, PaintContext context) {
		models.add(model);
	}
	
	public static OpController createOperationController() {
		if (controller == null) {
			controller = new OpController();
		}
		
		return controller;
	}
	
	public <T extends Model<T>> OpAction createOperationAction(final T model, final Operation<T> operation) {

		OpAction operationAction = new OpAction(operation.toString()) {
			public void actionPerformed(ActionEvent evt) {
				// Only one operation runs at a time. A click during one is printed to standard
				// output and ignored.
				if (isOperationRunning()) {
					System.out.println("Another operation is running");
					return;
				}
				
				// Clears a Terminate left from the last run, which would otherwise make the first
				// checkPause throw.
				setTerminated(false);
				
				Thread operationThread = new Thread() {
					public void run() {												
						try {
							operation.operate(model);
						}
						catch (Error | RuntimeException ex) {
							// Controls come back even when the operation ends by an exception,
							// including the Error from Terminate, which is then rethrown. whenDone
							// runs only after a normal end.
							showTermination(model);
							throw ex;
						}
						showTermination(model);						
						operation.whenDone();
					}
				};
				
				// Recorded before start, so the new thread passes the isOperationThread check in
				// animate.
				setOperationThread(operationThread);
				enableControls(false);
				operationThread.setDaemon(false);
				operationThread.start();
			}
			
			public String toString() {
				return operation.toString();
			}
		};
		// Kept so enableControls turns it off with the others.
		actions.add(operationAction);
		
	    return operationAction;
	}
	
	public Action createTerminateAction() {
		if (terminateAction == null) {
			terminateAction = new AbstractAction("Terminate") {
				@Override
				public void actionPerformed(ActionEvent evt) {
					setTerminated(true);
				}
			};
		}
		terminateAction.setEnabled(false);
		
		return terminateAction;
	}
	
	public Action createAnimateAction() {
		if (animateAction == null) {
			animateAction = new AbstractAction("Animate") {
				@Override
				public void actionPerformed(ActionEvent evt) {
					// The source must be an AbstractButton, and its selected state turns change
					// display on or off.
					AbstractButton button = (AbstractButton) evt.getSource();
					boolean selected = button.isSelected();
					for (Model model: models) {
						model.setShowChanges(selected);
					}
					if (runAction != null) {
						runAction.setEnabled(selected);
					}
					if (stepAction != null) {
						stepAction.setEnabled(selected);
					}
					// Turning Animate off also resumes a paused operation, which could not
					// otherwise continue once Run and Step are disabled.
					if (!selected) {
						setRun();
					}
				}
			};
			animateAction.setEnabled(true);
		}
		
		return animateAction;
	}
	
	/**
	 * Refreshes each model whose show-changes flag is on, then may pause. Only the operation
	 * thread may call it.
	 */
	public void animate() {
		if (!isOperationThread()) {
			throw new IllegalStateException("Not operation thread");
		}
		
		for (Model<?> model: models) {
			model.showChanges();
		}
		checkPause();
	}
	
	public void registerComponent(JComponent component) {
		components.add(component);
	}
	
	public Action createRunAction() {
		if (runAction == null) {
			runAction = new AbstractAction("Run") {
				@Override
				public void actionPerformed(ActionEvent evt) {
					setRun();
				}
			};
			runAction.setEnabled(!running);
		}
		
		return runAction;
	}
	
	public Action createStepAction() {
		if (stepAction == null) {
			stepAction = new AbstractAction("Step") {
				@Override
				public void actionPerformed(ActionEvent evt) {
					setStep();
				}
			};
			stepAction.setEnabled(!running);
		}
		
		return stepAction;
	}
}
