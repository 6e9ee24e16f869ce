/*
 * Starts the Register Renaming application as its main entry builds it, waits for its frame, and
 * drives it through the combo boxes, spinners and menus. Controls are found by the titles of their
 * borders, walking the whole component tree, and every read or change runs on the event thread.
 * Results are checked in three places: the code and statistics text, the labels of diagram nodes,
 * which hold an instruction label and a time on two lines, and the arrows' time labels. Dialogs
 * opened from menus are reached by searching the showing windows. Each test disposes of the frame
 * afterwards.
 */
package renaming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import diagram.Diagram;
import diagram.DiagramConnection;
import diagram.DiagramNode;
import diagram.DiagramPanel;
import diagram.HiddenNode;
import gui.ImageFileChooser;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.imageio.ImageIO;
import javax.print.PrintServiceLookup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JSpinner;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;
import javax.swing.SpinnerNumberModel;
import javax.swing.border.TitledBorder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Drives the Register Renaming window as Renaming.main builds it, through its controls and menus.
 */
public class RenamingWindowTest {

    private JFrame frame;

    @Before
    public void start() throws Exception {
        new Renaming().installApplication();
        // Polls until a showing frame with this title exists, since installApplication may show it
        // later on the event thread.
        frame = waitFor(() -> {
            for (Frame f : Frame.getFrames()) {
                if (f.isShowing() && "Register Renaming".equals(f.getTitle())) return (JFrame) f;
            }
            return null;
        });
    }

    @After
    public void stop() throws Exception {
        SwingUtilities.invokeAndWait(() -> frame.dispose());
    }

    /**
     * Tries up to 200 times, 50 ms apart, about ten seconds in all, and returns the first non-null
     * result; each probe runs on the event thread so it reads settled Swing state.
     */
    private static <T> T waitFor(Callable<T> probe) throws Exception {
        for (int i = 0; i < 200; i++) {
            AtomicReference<T> found = new AtomicReference<>();
            SwingUtilities.invokeAndWait(() -> {
                // Checked exceptions are wrapped so they can leave the Runnable, and they end the
                // wait instead of being retried.
                try { found.set(probe.call()); } catch (Exception e) { throw new RuntimeException(e); }
            });
            if (found.get() != null) return found.get();
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

    private static void onEdt(Runnable r) throws Exception {
        SwingUtilities.invokeAndWait(r);
    }

    /**
     * Depth first, children before their own descendants; the root itself is never included.
     */
    private static <T extends Component> List<T> all(Container root, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Component c : root.getComponents()) {
            if (type.isInstance(c)) found.add(type.cast(c));
            if (c instanceof Container) found.addAll(all((Container) c, type));
        }
        return found;
    }

    private static String title(Component c) {
        if (c instanceof JComponent && ((JComponent) c).getBorder() instanceof TitledBorder) {
            return ((TitledBorder) ((JComponent) c).getBorder()).getTitle();
        }
        return null;
    }

    private JComboBox<?> combo(String name) {
        for (JComboBox<?> c : all(frame.getContentPane(), JComboBox.class)) {
            if (name.equals(title(c))) return c;
        }
        throw new AssertionError(name);
    }

    /**
     * Spinners sit inside a panel that carries the titled border, so the title is read from the
     * parent, unlike combo boxes, which carry their own.
     */
    private JSpinner spinner(String name) {
        for (JSpinner s : all(frame.getContentPane(), JSpinner.class)) {
            if (name.equals(title(s.getParent()))) return s;
        }
        throw new AssertionError(name);
    }

    /**
     * Matches items by their string form; if none matches, the selection stays unchanged and the
     * assertion names the missing choice.
     */
    private void choose(String comboName, String item) throws Exception {
        JComboBox<?> c = combo(comboName);
        onEdt(() -> {
            for (int i = 0; i < c.getItemCount(); i++) {
                if (c.getItemAt(i).toString().equals(item)) c.setSelectedIndex(i);
            }
        });
        assertEquals(item, c.getSelectedItem().toString());
    }

    /**
     * Looks only one level into each top-level menu, so items inside submenus are not found.
     */
    private JMenuItem menuItem(String text) {
        for (int m = 0; m < frame.getJMenuBar().getMenuCount(); m++) {
            for (Component c : frame.getJMenuBar().getMenu(m).getMenuComponents()) {
                if (c instanceof JMenuItem && text.equals(((JMenuItem) c).getText())) return (JMenuItem) c;
            }
        }
        throw new AssertionError(text);
    }

    private DiagramPanel panel() {
        return all(frame.getContentPane(), DiagramPanel.class).get(0);
    }

    private String text() {
        return all(frame.getContentPane(), JTextPane.class).get(0).getText();
    }

    private List<DiagramNode> nodes() {
        List<DiagramNode> list = new ArrayList<>();
        panel().getDiagram().getNodes().forEachRemaining(list::add);
        return list;
    }

    private List<DiagramConnection> connections() {
        List<DiagramConnection> list = new ArrayList<>();
        panel().getDiagram().getConnections().forEachRemaining(list::add);
        return list;
    }

    /** The label of the node drawn for the instruction label, in drawing order. */
    private List<String> labels(String instruction) {
        List<String> list = new ArrayList<>();
        for (DiagramNode n : nodes()) {
            if (n.getLabel().startsWith(instruction + "\n")) list.add(n.getLabel());
        }
        return list;
    }

    @Test
    public void startShowsRowOperationCodeStatisticsAndTiming() {
        assertTrue(text().contains("Row Operation Code"));
        assertTrue(text().contains("A:   add.d  $f12 $f12 $f10"));
        assertTrue(text().contains("In Flight: 14"));
        assertTrue(text().contains("Values:    43"));
        // 25 nodes cover the five iterations shown; L1's time rises by 5 an iteration because five
        // instructions issue one per cycle.
        assertEquals(25, nodes().size());
        assertEquals(List.of("L1\n0", "L1\n5", "L1\n10", "L1\n15", "L1\n20"), labels("L1"));
        // A is the first shown instruction that waits on M; with M ready at 12, A shows 12.
        assertEquals("A\n12", labels("A").get(0));
        List<String> arrows = new ArrayList<>();
        for (DiagramConnection c : connections()) arrows.add(c.getLabel());
        // M of iteration 0 is ready at 12 (executes at 2, latency 10); L2 at 4.
        assertTrue(arrows.containsAll(List.of("2", "12", "4", "15")));
        assertEquals(20, connections().size());
        // The panel draws them: a node's outline lies half a node (18 pixels at font size 12) from
        // its centre, and the arrow between L1 and M runs through the middle.
        BufferedImage image = new BufferedImage(panel().getWidth(), panel().getHeight(), BufferedImage.TYPE_INT_RGB);
        panel().paint(image.getGraphics());
        DiagramNode l1 = nodes().get(0), m = nodes().get(1);
        // After the low byte mask a value of 0 means black, the outline colour.
        assertEquals(0, image.getRGB((int) l1.getCenterX() + 18, (int) l1.getCenterY()) & 0xffffff);
        int midY = (int) ((l1.getCenterY() + m.getCenterY()) / 2);
        assertEquals(0, image.getRGB((int) l1.getCenterX(), midY) & 0xffffff);
    }

    @Test
    public void loopChoiceRedrawsCodeAndDrawsTheAccumulatorRow() throws Exception {
        // Dot Product replaces the code text and redraws with its own nodes and arrows.
        choose("Type", "Dot Product");
        assertTrue(text().contains("Dot Product Code"));
        assertFalse(text().contains("Row Operation"));
        assertEquals(20, nodes().size());
        int fromLeft = 0, toRight = 0;
        for (DiagramConnection c : connections()) {
            // The accumulator row is carried in from a hidden node at the left edge and out to one
            // right of the last A node; exactly one of each is expected.
            if (c.getOrigin().getNode() instanceof HiddenNode) {
                assertEquals(0.0, c.getOrigin().getNode().getCenterX(), 0.0);
                fromLeft++;
            }
            if (c.getDestination().getNode() instanceof HiddenNode) {
                assertTrue(c.getDestination().getNode().getCenterX() > labelsX("A"));
                toRight++;
            }
        }
        assertEquals(1, fromLeft);
        assertEquals(1, toRight);

        choose("Type", "Array Sum");
        assertTrue(text().contains("Array Sum Code"));
        assertEquals(10, nodes().size());
    }

    /**
     * Largest centre x among the instruction's nodes, or 0 when it has none.
     */
    private double labelsX(String instruction) {
        double max = 0;
        for (DiagramNode n : nodes()) {
            if (n.getLabel().startsWith(instruction + "\n")) max = Math.max(max, n.getCenterX());
        }
        return max;
    }

    @Test
    public void iterationsChoiceShowsTheLastIterations() throws Exception {
        // The last five iterations are 95 to 99, and L1 of iteration k shows 5 × k, so 475 to 495.
        choose("Iterations", "95 - 99");
        assertEquals(List.of("L1\n475", "L1\n480", "L1\n485", "L1\n490", "L1\n495"), labels("L1"));
        choose("Iterations", "0 - 4");
        assertEquals("L1\n0", labels("L1").get(0));
    }

    @Test
    public void nodeTimeChoiceChangesTheTimeOnEachNode() throws Exception {
        // By default nodes show execute time: M issues at 1 but executes at 2.
        assertEquals("M\n2", labels("M").get(0));
        choose("Node Time", "Issue Time");
        assertEquals("M\n1", labels("M").get(0));
        choose("Node Time", "Commit Time");
        // Ready at 12, so committed at 13.
        assertEquals("M\n13", labels("M").get(0));
    }

    @Test
    public void latencySpinnersRetimeWithinTheirBounds() throws Exception {
        JSpinner mul = spinner("mul.d");
        // A waits on M, so its time follows mul.d latency one for one: 10 gives 12, 11 gives 13,
        // 20 gives 22.
        onEdt(() -> mul.setValue(mul.getModel().getNextValue()));
        assertEquals("A\n13", labels("A").get(0));
        onEdt(() -> mul.setValue(20));
        assertEquals("A\n22", labels("A").get(0));
        // Each spinner stops at its own type's bounds: l.d 2..4, add.d 3..5, mul.d 10..30.
        assertEquals(null, spinner("l.d").getModel().getPreviousValue());
        onEdt(() -> spinner("l.d").setValue(4));
        assertEquals(null, spinner("l.d").getModel().getNextValue());
        onEdt(() -> mul.setValue(30));
        assertEquals(null, mul.getModel().getNextValue());
        // add.d is still at its lowest value, 3, so the next value is 4.
        assertEquals(4, spinner("add.d").getModel().getNextValue());
    }

    @Test
    public void issueWidthRetimesAndCarriesCommitWidth() throws Exception {
        // Shown as issue times so the effect of issue width is seen directly.
        JSpinner issues = spinner("Issues");
        JSpinner commits = spinner("Commits");
        choose("Node Time", "Issue Time");
        onEdt(() -> issues.setValue(3));
        // Raising issues to 3 raises commits to 3 and makes 3 the commit minimum.
        assertEquals(3, commits.getValue());
        assertEquals(null, commits.getModel().getPreviousValue());
        // Five instructions an iteration, three issued a cycle: L1 of iteration 1 issues at 1.
        assertEquals(List.of("L1\n0", "L1\n1", "L1\n3", "L1\n5", "L1\n6"), labels("L1"));
        // Lowering issues keeps the commit width at 3 but lets its minimum fall back to 1; L1 of
        // iteration 1 then issues at 5 again.
        onEdt(() -> issues.setValue(1));
        assertEquals(3, commits.getValue());
        assertEquals(1, ((SpinnerNumberModel) commits.getModel()).getMinimum());
        assertEquals("L1\n5", labels("L1").get(1));
    }

    @Test
    public void fontSizeMenuRescalesTextAndDiagram() throws Exception {
        // The width at font size 12 is the reference; size 18 should scale it by 18/12, within 2
        // pixels, and size 12 must restore it exactly.
        int width = panel().getPreferredSize().width;
        int frameWidth = frame.getWidth();
        onEdt(() -> menuItem("18.0").doClick());
        JTextPane pane = all(frame.getContentPane(), JTextPane.class).get(0);
        assertEquals(18, pane.getFont().getSize());
        assertEquals(width * 18 / 12, panel().getPreferredSize().width, 2);
        assertTrue(frame.getWidth() > frameWidth);
        onEdt(() -> menuItem("12.0").doClick());
        assertEquals(width, panel().getPreferredSize().width);
    }

    @Test
    public void exportWritesTheDiagramAsTheChosenType() throws Exception {
        // The target has no extension, so the chooser is expected to add the one for the chosen
        // type.
        File dir = Files.createTempDirectory("out.d").toFile();
        File target = new File(dir, "diagram");
        // invokeLater, not onEdt, so the test thread is not held while the export dialog is open.
        SwingUtilities.invokeLater(() -> menuItem("Export...").doClick());
        ImageFileChooser chooser = inDialog(ImageFileChooser.class);
        // The type list is told apart from the file list by its six entries.
        JList<?> types = all(chooser, JList.class).stream()
            .filter(l -> l.getModel().getSize() == 6).findFirst().get();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < types.getModel().getSize(); i++) names.add(types.getModel().getElementAt(i).toString());
        assertEquals(List.of("bmp", "eps", "gif", "jpeg", "jpg", "png"), names);
        onEdt(() -> {
            chooser.setSelectedFile(target);
            // Index 5 is png in the sorted list, which turns the selected file into diagram.png.
            types.setSelectedIndex(5);
        });
        File png = new File(dir, "diagram.png");
        assertEquals(png.getAbsolutePath(), chooser.getSelectedFile().getAbsolutePath());
        onEdt(chooser::approveSelection);
        // First waits for bytes on disk, then retries reading until the file holds a whole image.
        waitFor(() -> png.length() > 0 ? png : null);
        BufferedImage image = waitFor(() -> {
            try { return ImageIO.read(png); } catch (Exception e) { return null; }
        });
        // The exported image has the panel's current size.
        assertEquals(panel().getWidth(), image.getWidth());
        assertEquals(panel().getHeight(), image.getHeight());
    }

    /**
     * Searches the content panes of showing dialogs and returns the first component of the type.
     */
    private static <T extends Component> T inDialog(Class<T> type) throws Exception {
        return waitFor(() -> {
            for (Window w : Window.getWindows()) {
                if (w.isShowing() && w instanceof JDialog) {
                    List<T> found = all(((JDialog) w).getContentPane(), type);
                    if (!found.isEmpty()) return found.get(0);
                }
            }
            return null;
        });
    }

    @Test
    public void printOpensThePrintDialogOrSaysThereIsNoService() throws Exception {
        // Which branch runs depends on whether the machine has a default print service.
        boolean service = PrintServiceLookup.lookupDefaultPrintService() != null;
        // Printing opens a dialog, so it is started without waiting on it, as for export.
        SwingUtilities.invokeLater(() -> menuItem("Print...").doClick());
        if (!service) {
            JOptionPane message = inDialog(JOptionPane.class);
            assertEquals("No print service available", message.getMessage());
            onEdt(() -> SwingUtilities.getWindowAncestor(message).dispose());
        } else {
            // The print dialog is closed through its Cancel button, so nothing is printed.
            JButton cancel = waitFor(() -> {
                for (Window w : Window.getWindows()) {
                    if (w.isShowing() && w instanceof JDialog) {
                        for (JButton b : all(((JDialog) w).getContentPane(), JButton.class)) {
                            if ("Cancel".equals(b.getText())) return b;
                        }
                    }
                }
                return null;
            });
            onEdt(cancel::doClick);
        }
    }

    @Test
    public void clickSelectsNodeOrArrowAndEmptySpaceClears() throws Exception {
        DiagramPanel panel = panel();
        DiagramNode node = nodes().get(0);
        DiagramConnection arrow = connections().get(0);
        // Clicking a node's centre selects it; the arrow's midpoint then selects the arrow and
        // clears the node, and point 2,2 is expected to be empty canvas.
        click(panel, (int) node.getCenterX(), (int) node.getCenterY());
        assertTrue(node.isSelected());
        DiagramNode from = arrow.getOrigin().getNode(), to = arrow.getDestination().getNode();
        click(panel, (int) ((from.getCenterX() + to.getCenterX()) / 2), (int) ((from.getCenterY() + to.getCenterY()) / 2));
        assertTrue(arrow.isSelected());
        assertFalse(node.isSelected());
        click(panel, 2, 2);
        assertFalse(arrow.isSelected());
    }

    private static void click(DiagramPanel panel, int x, int y) throws Exception {
        onEdt(() -> panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_CLICKED,
            System.currentTimeMillis(), 0, x, y, 1, false, MouseEvent.BUTTON1)));
    }
}
