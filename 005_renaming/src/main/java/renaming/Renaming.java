package renaming;

import appBase.AppBase;

import gui.ComponentGraphics;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextPane;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Demo window: shows a loop's instructions, statistics and timing diagram, with controls that
 * redraw on every change.
 */
public class Renaming extends AppBase {
    //   Fields
    //   ------
    private Processor processor;
    private DefaultComboBoxModel<Loop> loops;
    private Layout layout;
    private JTextPane textPane;

    //   Inner Classes
    //   -------------
    /**
     *  A special JPanel that has a preferred size proportional to the
     *  font size of the application.
     */
    private class ResizablePanel extends JPanel {
        private float emWidth;
        private float emHeight;

        /**
         * Sizes are in ems, so the panel's preferred size follows the current font size.
         */
        private ResizablePanel(float emw, float emh) {
            super(new FlowLayout());
            emWidth = emw;
            emHeight = emh;
        }
        public Dimension getPreferredSize() {
            float size = getFontSize();
            Dimension dimension = new Dimension();
            // With a 12 point font, a 5 em by 4.5 em panel prefers 60 by 54 pixels; the cast
            // truncates.
            dimension.width = (int) (size*emWidth);
            dimension.height = (int) (size*emHeight);
            return dimension;
        }
    }

    //   Model
    //   -----
    private void createProcessor() {
        //  First, explicitly create a superscalar processor.
        processor = new Processor();

        //  Next, add integer and floating-point register banks.
        processor.addRegisters(DataType.integer, "$", 32);
        // The loops below name registers with these prefixes, as $5 and $f10.
        processor.addRegisters(DataType.floatingPoint, "$f", 32);

        //  Now, add some typical instruction types.
        processor.addIType("l.d",
                           2, 4,
                           OperandType.fpRegDest,
                           OperandType.immSrc,
                           OperandType.intRegIgnore);
        // The operand types follow the text order: destination or stored value, offset, then a
        // base register that is ignored.
        processor.addIType("s.d",
                           2, 4,
                           OperandType.fpRegSrc,
                           OperandType.immSrc,
                           OperandType.intRegIgnore);
        // Loops use only these four mnemonics, and each gets its own latency spinner.
        processor.addIType("mul.d",
                           10, 30,
                           OperandType.fpRegDest,
                           OperandType.fpRegSrc,
                           OperandType.fpRegSrc);
        processor.addIType("add.d",
                           3, 5,
                           OperandType.fpRegDest,
                           OperandType.fpRegSrc,
                           OperandType.fpRegSrc);
    }

    //   Source Code
    //   -----------
    private Loop createRowOpLoop() {
        Loop loop = new Loop("Row Operation", processor);
        loop.addInstruction("L1:  l.d    $f10 8*i($5)");  //  Load row.
        loop.addInstruction("M:   mul.d  $f10 $f10 $f0"); //  Multiply by scalar.
        loop.addInstruction("L2:  l.d    $f12 8*i($6)");  //  Load target.
        loop.addInstruction("A:   add.d  $f12 $f12 $f10"); //  Add values.
        loop.addInstruction("S:   s.d    $f12 8*i($6)");  //  Store result.

        // Positions are keyed by the label before each instruction's colon.
        loop.setInstructionPosition("L1", 0, 3);
        loop.setInstructionPosition("M", 0, 2);
        loop.setInstructionPosition("L2", 2, 2);
        loop.setInstructionPosition("A", 1, 1);
        loop.setInstructionPosition("S", 1, 0);
        return loop;
    }

    private Loop createDotProdLoop() {
        Loop loop = new Loop("Dot Product", processor);
        loop.addInstruction("L1:  l.d    $f10 8*i($5)");  //  Load v1.
        loop.addInstruction("L2:  l.d    $f12 8*i($6)");  //  Load v2.
        loop.addInstruction("M:   mul.d  $f10 $f10 $f12"); //  Multiply values.
        loop.addInstruction("A:   add.d  $f8 $f8 $f10");   //  Sum product.

        loop.setInstructionPosition("L1", 0, 2);
        loop.setInstructionPosition("L2", 2, 2);
        loop.setInstructionPosition("M", 1, 1);
        loop.setInstructionPosition("A", 1, 0);

        loop.setRegisterPosition("$f8", 0);   //  Dotproduct accumulates sum.
        return loop;
    }

    private Loop createArraySumLoop() {
        Loop loop = new Loop("Array Sum", processor);
        loop.addInstruction("L:   l.d    $f10 8*i($5)");  //  Load array[i].
        loop.addInstruction("A:   add.d  $f8 $f8 $f10");  //  Sum elements.

        loop.setInstructionPosition("L", 1, 1);
        loop.setInstructionPosition("A", 1, 0);
        // No instruction here has the label Dummy.
        loop.setInstructionPosition("Dummy", 2, 0);

        loop.setRegisterPosition("$f8", 0);   //  Arraysum accumulates sum.
        return loop;
    }

    private void createLoops() {
        // DefaultComboBoxModel selects the first loop added, so Row Operation is shown first and
        // redraw never gets a null selection.
        loops = new DefaultComboBoxModel<Loop>();
        loops.addElement(createRowOpLoop());
        loops.addElement(createDotProdLoop());
        loops.addElement(createArraySumLoop());
    }

    //   Method: redraw
    //   Description: Regenerates and redraws the assembly-level
    //                instruction sequence and the machine-level
    //                execution timing diagram.  The source code loop
    //                is selected from those that have been
    //                instantiated.  Each is drawn similarly.
    private void redraw() {
        Loop loop = (Loop)loops.getSelectedItem();
        layout.drawTiming(loop);
        // The text comes from the layout's loop, which drawTiming has just set from the selection.
        textPane.setText(layout.getLoop().getText() + processor.getStatistics());
        // Repack is needed because control and diagram sizes can change with the loop and font.
        repack();
    }

    //   Controls
    //   --------

    //   Controls: Display
    //   -----------------

    //   Method: createDisplayPanel
    //   Description: create a display panel that includes the source
    //                code text pane and the layout diagram panel.
    //   Return: the display panel that is constructed.
    private JComponent createDisplayPanel() {
        // Layout is created here, and the display and menu controls read it later, so this panel
        // must be built first.
        layout = new Layout();
        layout.setIterationCount(5);
        JPanel displayPanel = new JPanel(new BorderLayout());
        textPane = new JTextPane();
        textPane.setEditable(false);
        displayPanel.add(textPane, BorderLayout.CENTER);
        displayPanel.add(layout.getDiagramPanel(), BorderLayout.EAST);
        return displayPanel;
    }

    //   Controls: Loop type
    //   -------------------

    //   Method: createLoopTypeControl
    //   Description: create a combo box to choose from a set of
    //                different types of source code loops.
    //   Return: the loop type control.
    private JComponent createLoopTypeControl() {
        // The combo box shares the loops model, so a selection here is what redraw reads.
        JComboBox<Loop> control = new JComboBox<Loop>(loops);
        control.setBorder(BorderFactory.createTitledBorder("Type"));
        control.addActionListener(
            new ActionListener() {
                public void actionPerformed(ActionEvent ev) {
                    redraw();
                }
            });

        JPanel panel = new JPanel(new FlowLayout());
        panel.setBorder(BorderFactory.createTitledBorder("Loop"));
        panel.add(control);
        return panel;
    }

    //   Controls: Display
    //   -----------------

    //   Method: createIterationDisplayControl
    //   Description: create a combo box to choose how loop
    //                iterations are displayed.
    //   Return: the iteration display control.
    private JComponent createIterationDisplayControl() {
        JComboBox<IterationDisplayMode> control = new JComboBox<IterationDisplayMode>();
        control.setBorder(BorderFactory.createTitledBorder("Iterations"));
        for(IterationDisplayMode mode : IterationDisplayMode.values()) {
            control.addItem(mode);
        }
        // The current mode is selected before the listener is added, so building the control does
        // not trigger a redraw.
        control.setSelectedItem(layout.getIterationDisplayMode());
        control.addActionListener(
            new ActionListener() {
                public void actionPerformed(ActionEvent ev) {
                    // The anonymous class reads control, which works only because that local is
                    // never reassigned.
                    IterationDisplayMode mode = (IterationDisplayMode)control.getSelectedItem();
                    layout.setIterationDisplayMode(mode);
                    redraw();
                }
            });
        return control;
    }

    //   Method: createNodeTimeDisplayControl
    //   Description: create a combo box to choose which instruction
    //                time to display on each node.
    //   Return: the display time control.
    private JComponent createNodeTimeDisplayControl() {
        JComboBox<TimeDisplayMode> control = new JComboBox<TimeDisplayMode>();
        control.setBorder(BorderFactory.createTitledBorder("Node Time"));
        for(TimeDisplayMode mode : TimeDisplayMode.values()) {
            control.addItem(mode);
        }
        // Selected before the listener is added, as with the iteration control.
        control.setSelectedItem(layout.getTimeDisplayMode());
        control.addActionListener(
           new ActionListener() {
               public void actionPerformed(ActionEvent ev) {
                   TimeDisplayMode mode = (TimeDisplayMode)control.getSelectedItem();
                   layout.setTimeDisplayMode(mode);
                   redraw();
               }
           });
        return control;
    }

    //   Method: createDisplayControls
    //   Description: create and organize the iteration display
    //                control and the time to display on each
    //                node.
    //   Return: the display control.
    private JComponent createDisplayControls() {
        Box panel = new Box(BoxLayout.Y_AXIS);
        panel.setBorder(BorderFactory.createTitledBorder("Display"));
        panel.add(createIterationDisplayControl());
        panel.add(createNodeTimeDisplayControl());
        return panel;
    }

    //   Method: createSpinner
    //   Description: create a number-valued spinner.
    //   Arguments: m: the spinner's number model.
    //              t: the label to put on the component.
    //              w: the width of the component, in ems.
    //   Return: the spinner that is constructed.
    private JComponent createSpinner(SpinnerNumberModel m, String t, float w) {
        // The spinner edits the model it is given, so a change reaches the processor or
        // instruction type before redraw runs.
        JSpinner spinner = new JSpinner(m);
        spinner.addChangeListener(
            new ChangeListener() {
                public void stateChanged(ChangeEvent ev) {
                    redraw();
                }
            });
        // Every spinner panel is 4.5 ems high; only the width varies.
        ResizablePanel panel = new ResizablePanel(w, 4.5f);
        panel.setBorder(BorderFactory.createTitledBorder(t));
        panel.add(spinner);
        return panel;
    }

    //   Controls: Latencies
    //   -------------------
    private JComponent createLatencyControls() {
        JPanel panel = new JPanel(new FlowLayout());
        panel.setBorder(BorderFactory.createTitledBorder("Latencies"));
            // One spinner per instruction type, in the order the processor returns them.
            Iterator<String> instructionTypes = processor.getInstructionTypes();
            while(instructionTypes.hasNext()) {
                String mnemonic = instructionTypes.next();
                InstructionType instructionType = processor.getInstructionType(mnemonic);
                // Latency models belong to the instruction types, so no copy needs syncing back.
                SpinnerNumberModel latencyModel = instructionType.getLatencyModel();
                panel.add(createSpinner(latencyModel, mnemonic, 5));
            }
        return panel;
    }

    //   Controls: Processor
    //   -------------------
    private JComponent createProcessorControls() {
        Box panel = new Box(BoxLayout.X_AXIS);
        panel.setBorder(BorderFactory.createTitledBorder("Processor"));

        //  Add controls to set the latencies of the various
        //  instruction types.
        panel.add(createLatencyControls());

        //  Add control to set superscalar parameters.
        JPanel superscalarPanel = new JPanel(new FlowLayout());
        superscalarPanel.setBorder(BorderFactory.createTitledBorder("Max Per Cycle"));
            //  Add a control for the maximum number of instructions that can be issued per cycle.
            SpinnerNumberModel issueModel = processor.getIssueModel();
            // Issue and commit panels are wider than latency panels, 7 ems against 5.
            JComponent issueSpinner = createSpinner(issueModel, "Issues", 7);
            superscalarPanel.add(issueSpinner);

            //  Add a control for the maximum number of instructions that can be committed per cycle.
            SpinnerNumberModel commitModel = processor.getCommitModel();
            JComponent commitSpinner = createSpinner(commitModel, "Commits", 7);
            superscalarPanel.add(commitSpinner);

            //  Special update code so that the maximum  number of commits is not
            //  less than the maximum number of issues.
            issueModel.addChangeListener(
                new ChangeListener() {
                    public void stateChanged(ChangeEvent ev) {
                        // The commit minimum follows the new issue value, and commits are raised
                        // only when below it. With issues at 2 and commits at 4, raising issues to
                        // 3 leaves commits at 4.
                        Integer value = (Integer)issueModel.getNumber();
                        // Both commit changes can fire the commit spinner's listener, so one issue
                        // change may redraw more than once.
                        commitModel.setMinimum(value);
                        if (commitModel.getNumber().intValue() < value)
                            commitModel.setValue(value);
                    }
                });
        panel.add(superscalarPanel);

        return panel;
    }

    //   Controls: Global
    //   ----------------
    private JComponent createControlPanel() {
        Box panel = new Box(BoxLayout.X_AXIS);
        // The control panel reads the processor, the loops and the layout, so it is built after
        // the display panel.
        panel.add(createLoopTypeControl());
        panel.add(createDisplayControls());
        panel.add(createProcessorControls());
        return panel;
    }

    //   AppBase Overrides
    //   -----------------

    //  Method: createContentPane
    //  Description: This method is called to create the
    //               content pane, which should contain most of the
    //               widgets that the application uses.
    protected Container createContentPane() {
        //  First generate the processor and loop source code loops.
        //  This must be done first because the model drives the other
        //  components.
        createProcessor();
        // Loops need the processor, so createProcessor must run before this.
        createLoops();

        //  Construct the content pane
        JPanel contentPane = new JPanel(new BorderLayout());

        //  Placed at the center of the content pane are the source
        //  code view and the layout view.
        contentPane.add(createDisplayPanel(), BorderLayout.CENTER);

        //   Tool bar contains all the controls of the application.
        //   These include the current loop type, display modes,
        //   and machine properties.
        contentPane.add(createControlPanel(), BorderLayout.NORTH);

        //  Set the initial font size.
        setFontSize(12);
        return contentPane;
    }

    //   Method: createMenuBar
    //   Description: create the menu bar with the font size and
    //                image menus.
    protected JMenuBar createMenuBar() {
        //  Create the menu bar to which menu items can be added.
        JMenuBar menuBar = new JMenuBar();

        //  The font size and image menus are only created when
        //  not running as an applet.
        if (!isApplet()) {
            //  Create the font size menu.
            JMenu fontSizeMenu = new JMenu("Font Size");
            // Each item changes the font size in points.
            fontSizeMenu.add(createFontSizeAction(12));
            fontSizeMenu.add(createFontSizeAction(14));
            fontSizeMenu.add(createFontSizeAction(16));
            fontSizeMenu.add(createFontSizeAction(18));
            fontSizeMenu.add(createFontSizeAction(20));
            menuBar.add(fontSizeMenu);

            //  Create a component graphics object to handle
            //  printing and image exports.
            ComponentGraphics graphics = new ComponentGraphics(layout.getDiagramPanel());

            // These actions act on the diagram panel, so layout must already exist when the menu
            // bar is built.
            JMenu fileMenu = new JMenu("Image");
            fileMenu.add(graphics.getPrintAction());
            fileMenu.add(graphics.getExportAction());
            menuBar.add(fileMenu);
        }
        return menuBar;
    }

    //   Method: setApplicationFontSize
    //   Description: set the applications font size to sz points.
    //   Arguments: sz: the new size to use.
    protected void setApplicationFontSize(float sz) {
        // Monospaced keeps the space-padded instruction columns in line; the size is truncated to
        // whole points.
        textPane.setFont(new Font(Font.MONOSPACED, Font.BOLD, (int)getFontSize()));
        // The layout also gets the new size, and redraw then repacks the panels sized in ems.
        layout.setFontSize(sz);
        redraw();  //  Force a repack.
    }

    //   Abstract Overrides
    //   ------------------

    //   Method: getTitle
    //   Description: return the title of the application window.
    public String getTitle() {
        return "Register Renaming";
    }

    /**
     * installApplication builds and shows the window through AppBase.
     */
    public static void main(String[] args){
        AppBase application = new Renaming();
        application.installApplication();
    }
}
