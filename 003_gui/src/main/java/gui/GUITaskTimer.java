/*
 * Runs a TimedTask on a Swing timer, calling runAt with times that step from zero up to the
 * duration in units of timeStep milliseconds. The last call always gets exactly the duration,
 * after which the timer stops and the optional whenDone runs. Starting a new task while another is
 * running first runs the old one at its final time.
 */
package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

public
class GUITaskTimer {
  private double duration;
  private int timeStep;
  private Timer timer;
  private ActionListener repeatAction;
  private double time;

  public GUITaskTimer(double duration, int timeStep) {
    this.duration = duration;
    this.timeStep = timeStep;
    timer = new Timer(timeStep,null);
    // A zero initial delay makes the first tick, at time 0, happen as soon as the timer starts.
    timer.setInitialDelay(0);
    timer.setRepeats(true);
  }
  // First runs any task still in progress at its final time,
  // then installs the new task.
  public void
  startTimedTask(TimedTask task) {
    startTimedTask(task,null);
  }
  public void
  startTimedTask(final TimedTask task, final Runnable whenDone) {
    if( repeatAction != null ) {
      // Immediately finish up previous task
      time = duration;
      // Runs the old task at its end time. Because time equals the duration, this call also stops
      // the timer and runs the old whenDone.
      repeatAction.actionPerformed(null);
      timer.removeActionListener(repeatAction);
    }
    time = 0;
    repeatAction =
      new ActionListener() {
        public void actionPerformed(ActionEvent ev) {
          task.runAt(time);
          // Exact equality works because time is clamped to the duration below. With duration 1.0
          // and a step of 300 ms, runAt gets 0, about 0.3, 0.6 and 0.9, then exactly 1.0.
          if( time == duration ) {
            timer.removeActionListener(repeatAction);
            repeatAction = null;
            timer.stop();
            if( whenDone != null ) {
              whenDone.run();
            }
          } else {
            time += timeStep*.001;
            if( time > duration ) {
              time = duration;
            }
          }
        }};
    timer.addActionListener(repeatAction);
    timer.restart();
  }
}
