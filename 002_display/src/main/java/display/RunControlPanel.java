/*
 * Builds a titled Swing panel holding an animate checkbox and step, run and terminate buttons, all
 * driven by actions from one OpController. getVisual hands the panel out for placement.
 */
package display;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;

import mvc.OpController;

public class RunControlPanel
{
private JPanel panel;


public  RunControlPanel()
    {
    panel = new JPanel();
    panel.setBorder(BorderFactory.createTitledBorder("Run Control"));
    OpController controller = OpController.createOperationController();
    panel.add(new JCheckBox(controller.createAnimateAction()));
    panel.add(new JButton(controller.createStepAction()));
    panel.add(new JButton(controller.createRunAction()));
    panel.add(new JButton(controller.createTerminateAction()));
    }


public JComponent getVisual()
    {
    return panel;
    }
}
