/*
 * Drives a progress value from 0 to 1 for animations and asks each registered Swing component to
 * repaint at every step. startTiming blocks its calling thread, stepping the volatile time field
 * and sleeping between repaints, while painting code reads the value through getTime. When
 * animation is off, getTime returns 1. createAnimateAction offers a toggle action that switches
 * animation on or off from a button's selected state.
 */
package animation;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JComponent;

public class AnimationTimer {
  
  int sleepTime;
  double showTime;
  boolean animate;
  
  AbstractAction animateAction;
  
  /**
   * Volatile so that a value written by the thread running startTiming is visible to a reader on
   * another thread.
   */
  volatile double time;


  private List<JComponent> components;
  
  public AnimationTimer() {
    this(20, 1.0, false);
  }
  
  public AnimationTimer(int sleepTime, double showTime, boolean animate) {
    this.sleepTime = sleepTime;
    this.showTime = showTime;
    setAnimate(animate);
    
    components = new ArrayList<>();
  }
  
  public void registerComponent(JComponent component) {
    components.add(component);
  }
  
  private void repaintComponents() {
    for (JComponent component : components) {
      component.repaint();
    }
  }
  
  public double getTime() {
    return animate ? time : 1;
  }
  
  public void startTiming() {
    
    if (animate) {  // don't bother if we're not animating
      // Fraction added per step is sleepTime milliseconds divided by showTime seconds; the
      // defaults 20 and 1.0 give 0.02, so about 50 repaints.
      double timeIncrement = sleepTime * 0.001 / showTime;
      double t = 0;
      
      // note that time is only settable/gettable locally
      // When we lay out, it gets returned as 1 if not animating
      while (t < 1) {
        time = t;
        repaintComponents();
        try {
          Thread.sleep(sleepTime);
          t += timeIncrement;
        }
        catch (InterruptedException ex) {
          break; // the thread was interrupted so we stop showing the animation
        }
      }
    }
    
    // Reached after the loop ends, after an interrupt, and when animation is off, so the last
    // repaint always shows the finished state.
    time = 1;
    repaintComponents();
  }
  
  public void setSleepTime(int sleepTime) {
    this.sleepTime = sleepTime;
  }
  
  public void setShowTime(int showTime) {
    this.showTime = showTime;
  }
  
  public final void setAnimate(boolean animate) {
    this.animate = animate;
    
    if (!animate) {
      time = 1;
    }
  }
  
  public Action createAnimateAction() {
    if (animateAction == null) {
      animateAction = new AbstractAction("Animate") {
        @Override
        public void actionPerformed(ActionEvent ae) {
          AbstractButton button = (AbstractButton)ae.getSource();
          setAnimate(button.isSelected());
        }
      };
      animateAction.setEnabled(true);
    }
    return animateAction;
  }
  
}
