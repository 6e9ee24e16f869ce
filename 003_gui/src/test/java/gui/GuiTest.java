/*
 * Exercises the gui helpers: named Logs that trace calls with indentation, also from several
 * threads at once, and a PropertySlider bound to a bean property. It also covers a GUITaskTimer,
 * layout wrappers and small panels, a popup menu, and image types that write a component to files
 * and are picked from a list, a file name or a chooser.
 */
package gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;

import org.junit.Test;

public class GuiTest {

    /**
     * Runs an empty task on the event dispatch thread and waits for it, so anything queued there
     * before, such as pending log output, is done before the contents are read.
     */
    private static String contents(Log log) throws Exception {
        SwingUtilities.invokeAndWait(() -> {});
        return log.getContents();
    }

    @Test
    public void namedLogTracesCallsWithIndentation() throws Exception {
        Log log = Log.getLog("trace");
        // The same name always gives back the same Log.
        assertSame(log, Log.getLog("trace"));
        assertEquals("trace Log", ((TitledBorder) log.getViewComponent().getBorder()).getTitle());
        log.setTracingCalls(true);
        log.enter("f", 1, "x");
        log.log("inside", "\n");
        log.leave(3);
        log.enter("g");
        log.leave();
        // Entering f indents by two spaces, so the line logged inside it is indented, and each
        // return prints back at the outer level.
        assertEquals("invoking f(1, x)\n  inside\nreturn 3\ninvoking g()\nreturn\n", contents(log));
        log.logTrace();
        assertTrue(contents(log).contains("Stack trace:\n  "));
        SwingUtilities.invokeAndWait(() -> log.getClearAction().actionPerformed(null));
        assertEquals("", contents(log).trim());
        // Clearing also resets the call count.
        assertEquals(0, log.getCallCount());
    }

    @Test
    public void threadsTracingTogetherKeepTheIndentBalanced() throws Exception {
        Log log = Log.getLog("threads");
        log.setTracingCalls(true);
        List<Thread> threads = new ArrayList<>();
        for (int t = 0; t < 4; t++) {
            threads.add(new Thread(() -> {
                for (int i = 0; i < 500; i++) {
                    log.enter("step");
                    log.leave();
                }
            }));
        }
        threads.forEach(Thread::start);
        for (Thread t : threads) t.join();
        // 4 threads x 500 calls = 2000; with every enter paired with a leave, the indent is back
        // to none and "after" is logged unindented.
        assertEquals(2000, log.getCallCount());
        log.log("after\n");
        String text = contents(log);
        assertTrue(text.endsWith("\nafter\n"));
    }

    /** A target with a bean property. */
    public static class Amplifier {
        private double gain = 0.5;

        public double getGain() { return gain; }
        public void setGain(double gain) { this.gain = gain; }
    }

    @Test
    public void propertySliderSetsTheBeanProperty() throws Exception {
        Amplifier amplifier = new Amplifier();
        // The range 0 to 2 spread over slider positions 0 to 100 puts the gain of 0.5 at 25, and
        // position 75 sets 1.5.
        PropertySlider slider = new PropertySlider(amplifier, "gain", 0, 2);
        JSlider control = (JSlider) slider.getViewComponent().getComponent(0);
        assertEquals(25, control.getValue());
        SwingUtilities.invokeAndWait(() -> control.setValue(75));
        assertEquals(1.5, amplifier.getGain(), 1e-9);
        assertEquals(1.5, slider.getValue(), 1e-9);
        // The title is the property name, a colon and the value in the default format, here with
        // two spaces before 1.500; the ".1f" format shortens it to "gain: 1.5".
        assertEquals("gain:  1.500", ((TitledBorder) slider.getViewComponent().getBorder()).getTitle());
        slider.setValueFormat(".1f");
        assertEquals("gain: 1.5", ((TitledBorder) slider.getViewComponent().getBorder()).getTitle());
    }

    @Test
    public void timerRunsTheTaskUntilItsDuration() throws Exception {
        List<Double> times = new ArrayList<>();
        CountDownLatch done = new CountDownLatch(1);
        // The task gets times from 0.0 up to exactly 0.1 in six calls, each on the event dispatch
        // thread, and the second callback runs after the last.
        GUITaskTimer timer = new GUITaskTimer(0.1, 20);
        SwingUtilities.invokeAndWait(() -> timer.startTimedTask(t -> {
            assertTrue(SwingUtilities.isEventDispatchThread());
            times.add(t);
        }, done::countDown));
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals(0.0, times.get(0), 0.0);
        assertEquals(0.1, times.get(times.size() - 1), 0.0);
        assertEquals(6, times.size());
    }

    @Test
    public void layoutHelpersWrapAndSizeComponents() throws Exception {
        JLabel label = new JLabel("x");
        label.setName("Label");
        // Without a NamedViewable, the titled border takes the component's own name.
        assertEquals("Label", ((TitledBorder) Wrapper.named(label).getBorder()).getTitle());
        assertEquals(new Dimension(50, 40), Wrapper.paneled(new JLabel("y"), 50, 40).getPreferredSize());
        NamedViewable viewable = new NamedViewable() {
            public String getName() { return "Viewable"; }
            public JComponent getViewComponent() { return new JLabel("z"); }
        };
        assertEquals("Viewable", ((TitledBorder) Wrapper.named(viewable).getBorder()).getTitle());
        // The unwrapped wrap method hands back the component itself, with no wrapper.
        assertSame(label, Wrapper.createUnwrappedWrapMethod().getWrapComponent(() -> label));

        Spacer spacer = new Spacer(2, 1);
        spacer.setFont(new Font("SansSerif", Font.PLAIN, 10));
        // Sizes are counted in font units: 2 by 1 with a 10 point font gives 20 by 10 pixels.
        assertEquals(new Dimension(20, 10), spacer.getPreferredSize());

        // Each enter adds 3 spaces and each leave removes them.
        Indent indent = new Indent(3);
        indent.enter();
        indent.enter();
        assertEquals("      ", indent.toString());
        indent.leave();
        assertEquals("   ", indent.toString());
        StringBuilder first = StringBuilderSource.get().append("abc");
        // get() returns the same builder again, emptied, so a caller must be done with its text
        // before the next get().
        assertSame(first, StringBuilderSource.get());
        assertEquals(0, first.length());

        GriddedPanel grid = new GriddedPanel();
        for (int i = 0; i < 10; i++) {
            JPanel cell = new JPanel();
            cell.setPreferredSize(new Dimension(30, 20));
            grid.add(cell);
        }
        SwingUtilities.invokeAndWait(() -> grid.setSize(100, 500));
        // The empty task waits for the layout queued after the resize before the height is read.
        SwingUtilities.invokeAndWait(() -> {});
        // Three 30-wide cells fit in a row of 100, so ten cells take four rows of 20.
        assertEquals(80, grid.getPreferredSize().height);
    }

    @Test
    public void popupMenuAndDrawPanel() throws Exception {
        JPanel target = new JPanel();
        AttachablePopupMenu menu = new AttachablePopupMenu("Menu");
        menu.add("Item");
        menu.attachTo(target);
        // attachTo adds a single mouse listener that opens the menu.
        assertEquals(1, target.getMouseListeners().length);
        DrawPanel panel = new DrawPanel() {
            protected void draw(Graphics2D g) {
                g.setColor(Color.RED);
                g.fillRect(0, 0, getWidth(), getHeight());
            }
        };
        // The preferred size defaults to 200 by 200, and paint calls draw, which fills the panel
        // red.
        assertEquals(new Dimension(200, 200), panel.getPreferredSize());
        panel.setSize(10, 10);
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(10, 10, java.awt.image.BufferedImage.TYPE_INT_RGB);
        panel.paint(image.getGraphics());
        assertEquals(Color.RED.getRGB(), image.getRGB(5, 5));
    }

    @Test
    public void imageTypesWriteAComponentIntoFilesOfTheirType() throws Exception {
        JPanel panel = new JPanel();
        panel.setBackground(Color.BLUE);
        panel.setSize(30, 20);
        File dir = Files.createTempDirectory("images").toFile();
        List<String> names = new ArrayList<>();
        // getTypes lists the types in name order; each writes the panel and is read back with
        // ImageIO, except eps, which is checked as PostScript text.
        for (ImageType type : ImageType.getTypes()) {
            names.add(type.toString());
            // changeSuffix swaps the file name's suffix for the type's own.
            File file = type.changeSuffix(new File(dir, "panel.old"));
            assertEquals("panel." + type, file.getName());
            type.write(file, panel);
            assertTrue(type + " written", file.length() > 0);
            if (!type.toString().equals("eps")) {
                assertEquals(type.toString(), 30, ImageIO.read(file).getWidth());
            } else {
                assertTrue(Files.readString(file.toPath()).startsWith("%!PS-Adobe"));
            }
            assertSame(type, ImageType.getFileType(file));
        }
        assertEquals(List.of("bmp", "eps", "gif", "jpeg", "jpg", "png"), names);
        // Index 5 is png in the list above; the dot in the folder name is not taken for a suffix,
        // so "diagram" just gains ".png".
        File inDottedFolder = ImageType.getTypes().get(5).changeSuffix(new File(new File(dir, "out.d"), "diagram"));
        assertEquals(new File(new File(dir, "out.d"), "diagram.png"), inDottedFolder);
        // Suffixes are matched without regard to case.
        assertTrue(ImageType.getFileFilter().accept(new File(dir, "x.PNG")));
        assertFalse(ImageType.getFileFilter().accept(new File(dir, "x.txt")));
    }

    @Test
    public void chooserPicksTheTypeFromTheListOrTheFileName() throws Exception {
        // The chooser's accessory is its type list: choosing a .gif file selects gif, picking bmp
        // from the list renames the file to match, and a name with no suffix leaves no valid type.
        ImageFileChooser chooser = new ImageFileChooser();
        ImageTypeChooser types = (ImageTypeChooser) chooser.getAccessory();
        File dir = Files.createTempDirectory("choose").toFile();
        SwingUtilities.invokeAndWait(() -> chooser.setSelectedFile(new File(dir, "picture.gif")));
        assertEquals("gif", chooser.getFileType().toString());
        SwingUtilities.invokeAndWait(() -> types.setSelectedValue(ImageType.getFileType(new File("a.bmp")), false));
        assertEquals("picture.bmp", chooser.getSelectedFile().getName());
        SwingUtilities.invokeAndWait(() -> chooser.setSelectedFile(new File(dir, "notes")));
        assertFalse(types.hasValidSelection());
    }
}
