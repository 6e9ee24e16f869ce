/*
 * Builds Swing actions and a control panel for a Runner. The run, repeat and stop actions switch
 * the runner's mode, and step takes a single step when the runner is stopped. The slider turns its
 * integer position into a log10 repeat frequency by dividing by 100 and passes it to the runner
 * whenever it moves. The slider's labels come from one static table that all instances share and
 * that each constructor fills again.
 */
package runner;

import gui.Viewable;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.util.Dictionary;
import java.util.Hashtable;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class RunControl implements Viewable {
  
  /**
   * Slider positions mapped to frequency text; position divided by 100 is log10 of the frequency,
   * so -100 shows 0.1 and 200 shows 100.0.
   */
  private static final Dictionary<Integer, JLabel> labels = 
          new Hashtable<Integer, JLabel>();
    
  private Runner runner;
  private Action stopAction;
  private Action runAction;
  private Action repeatAction;
  private Action stepAction;

  private RunControl() {
    labels.put(new Integer(-100), new JLabel("0.1"));
    labels.put(new Integer(0), new JLabel("1.0"));
    labels.put(new Integer(100), new JLabel("10.0"));
    labels.put(new Integer(200), new JLabel("100.0"));
  }
  
  public RunControl(Runner r) {
    
    labels.put(new Integer(-100), new JLabel("0.1"));
    labels.put(new Integer(0), new JLabel("1.0"));
    labels.put(new Integer(100), new JLabel("10.0"));
    labels.put(new Integer(200), new JLabel("100.0"));
    
    runner = r;
    stopAction = new AbstractAction("Stop") {
      public void actionPerformed(ActionEvent e) {
        runner.enterStopMode();
      }
    };
    runAction = new AbstractAction("Run") {
      public void actionPerformed(ActionEvent e) {
        runner.enterRunMode();
      }
    };
    repeatAction = new AbstractAction("Repeat") {
      public void actionPerformed(ActionEvent e) {
        runner.enterRepeatMode();
      }
    };
    // A step happens only in stop mode; in run or repeat mode the first press stops the runner,
    // and the next press steps it.
    stepAction = new AbstractAction("Step") {
      public void actionPerformed(ActionEvent e) {
        if(runner.isInStopMode())
          runner.step();
        else
          runner.enterStopMode();
      }
    };
  }

  /**
   * Disabling stops the runner first. The stop action itself is left enabled.
   */
  public void setEnabled(boolean en) {
    if(!en)
      runner.enterStopMode();
    runAction.setEnabled(en);
    repeatAction.setEnabled(en);
    stepAction.setEnabled(en);
  }

  public Action getStopAction() {
    return stopAction;
  }

  public Action getRunAction() {
    return runAction;
  }

  public Action getRepeatAction() {
    return repeatAction;
  }

  public Action getStepAction() {
    return stepAction;
  }

  public JComponent getViewComponent() {
    // The panel gets buttons for run, step and repeat; from here, stopping goes through the step
    // button.
    JPanel buttonPanel = new JPanel(new GridLayout(1, 3));
    buttonPanel.add(new JButton(getRunAction()));
    buttonPanel.add(new JButton(getStepAction()));
    buttonPanel.add(new JButton(getRepeatAction()));
    buttonPanel.setBorder(BorderFactory.createTitledBorder("Mode"));
    // The range -100 to 200 spans 0.1 to 100 steps per second, and the start value 0 matches the
    // runner's initial 1000 ms delay. For example, position 150 gives 1.5, and the runner then
    // sets a delay of 10^(3-1.5), about 32 ms.
    final JSlider slider = new JSlider(-100, 200, 0);
    slider.addChangeListener(new ChangeListener() {
      @Override
      public void stateChanged(ChangeEvent e) {
        double logRepeatFrequency = slider.getValue() / 100.0;
        runner.setLogRepeatFrequency(logRepeatFrequency);
      }
    });
    slider.setMajorTickSpacing(100);
    slider.setLabelTable(labels);
    slider.setPaintTicks(true);
    slider.setPaintLabels(true);
    slider.setBorder(BorderFactory.createTitledBorder("Repeat Frequency"));
    JPanel controlPanel = new JPanel (new BorderLayout());
    controlPanel.add(buttonPanel, BorderLayout.NORTH);
    controlPanel.add(slider, BorderLayout.CENTER);
    return controlPanel;
  }

}
