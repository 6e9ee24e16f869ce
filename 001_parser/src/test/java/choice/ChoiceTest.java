/*
 * Exercises the choice package's models and Swing views. A Choice builds a named model, choosers
 * write the user's selection into it, and every view attached to the same model is expected to
 * follow. Selections are made on the event dispatch thread through onEdt, and the model and other
 * views are then read from the test thread. The painter and HTML checks poll with short sleeps
 * because painting and page loading finish later. The cascaded chooser check expects a nested
 * choice to report the value of the branch currently selected, with one callback for each change.
 */
package choice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import gui.Viewable;

import java.awt.Component;
import java.awt.Graphics2D;
import java.io.File;
import java.net.URL;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JSlider;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class ChoiceTest {

    /**
     * invokeAndWait blocks until the runnable has run on the event thread, so listeners fired by a
     * selection change have finished before the next assertion reads the model; an exception
     * inside the runnable comes back wrapped in an InvocationTargetException.
     */
    private static void onEdt(Runnable r) throws Exception {
        SwingUtilities.invokeAndWait(r);
    }

    /**
     * Minimal Viewable whose component is a label showing its text; label visibility later tells
     * which card a CardView is showing.
     */
    private static class Card implements Viewable {
        final JLabel label;

        Card(String text) {
            label = new JLabel(text);
        }

        @Override
        public JComponent getViewComponent() {
            return label;
        }
    }

    @Test
    public void choiceMadeInAChooserReachesTheModelAndEveryView() throws Exception {
        Choice<String> choice = new Choice<>(new String[] {"red", "green", "blue"});
        Choice.Model<String> model = choice.createModel("Colour");
        ListChooser<String> list = new ListChooser<>(model);
        ComboBoxChooser<String> combo = new ComboBoxChooser<>(model);
        TabbedChooser<String> tabs = new TabbedChooser<>(model, 100);
        LabelView label = new LabelView(model);
        TextAreaView text = new TextAreaView(model);
        NamerView<String> namer = new NamerView<>(model);
        assertEquals("red", ((JLabel) label.getViewComponent()).getText());

        // One list selection must reach the model, the other two choosers and all three views
        // before invokeAndWait returns.
        onEdt(() -> ((JList<?>) list.getViewComponent()).setSelectedIndex(2));
        assertEquals("blue", model.getValue());
        assertEquals(2, ((JComboBox<?>) combo.getViewComponent()).getSelectedIndex());
        assertEquals(2, ((JTabbedPane) tabs.getViewComponent()).getSelectedIndex());
        assertEquals("blue", ((JLabel) label.getViewComponent()).getText());
        assertEquals("blue", ((JTextArea) text.getViewComponent()).getText());
        assertEquals("blue", namer.getViewComponent().getText());
        assertEquals("Colour", namer.getName());

        // The tabbed pane also works as an input: choosing tab 1 sets "green" and moves the list
        // selection to index 1.
        onEdt(() -> ((JTabbedPane) tabs.getViewComponent()).setSelectedIndex(1));
        assertEquals("green", model.getValue());
        assertEquals(1, ((JList<?>) list.getViewComponent()).getSelectedIndex());
        // Clearing the list leaves no selection at all, and the model is expected to keep its last
        // value rather than change.
        onEdt(() -> ((JList<?>) list.getViewComponent()).clearSelection());
        assertEquals("green", model.getValue());

        // A null painter is shown by the text view as the string "null" instead of causing a
        // failure.
        PainterModel painter = new PainterModel((Graphics2D g) -> { });
        TextAreaView painterText = new TextAreaView(painter);
        painter.set(null);
        assertEquals("null", ((JTextArea) painterText.getViewComponent()).getText());
    }

    @Test
    public void cardViewShowsTheChosenCard() throws Exception {
        Card a = new Card("a"), b = new Card("b");
        Choice.Model<Card> model = new Choice<>(List.of(a, b)).createModel("Cards");
        CardView<Card> cards = new CardView<>(model);
        // The Namer turns each card into its label text, and the combo box uses that name for the
        // card.
        ComboBoxChooser<Card> combo = new ComboBoxChooser<>(model, (conversion.Namer<Card>) c -> c.label.getText());
        assertTrue(a.label.isVisible());
        // Choosing index 1 must make card b visible and hide a, while both cards stay children of
        // the card view.
        onEdt(() -> ((JComboBox<?>) combo.getViewComponent()).setSelectedIndex(1));
        assertSame(b, model.getValue());
        assertTrue(b.label.isVisible());
        assertTrue(!a.label.isVisible());
        assertEquals(2, cards.getViewComponent().getComponentCount());
    }

    @Test
    public void slidersAndRangeModelsFollowEachOther() throws Exception {
        // The slider starts at 5, the third argument, and the link works both ways: the slider
        // sets the model and the model sets the slider.
        IntegralRange.Model count = new IntegralRange(0, 10, 5).createModel("Count");
        IntegralSlider intSlider = new IntegralSlider(count);
        JSlider slider = (JSlider) intSlider.getViewComponent();
        assertEquals(5, slider.getValue());
        onEdt(() -> slider.setValue(8));
        assertEquals(8, count.getIntValue());
        count.setIntValue(2);
        assertEquals(2, slider.getValue());

        RealRange.Model level = new RealRange(0.0, 1.0, 0.5).createModel("Level");
        RealSlider realSlider = new RealSlider(level);
        JSlider rs = (JSlider) realSlider.getViewComponent();
        // Only the two ends of the mapping are checked: real value 1.0 must be the slider maximum,
        // and the slider minimum must give back 0.0.
        level.setDoubleValue(1.0);
        assertEquals(rs.getMaximum(), rs.getValue());
        onEdt(() -> rs.setValue(rs.getMinimum()));
        assertEquals(0.0, level.getDoubleValue(), 1e-9);
    }

    /**
     * A model whose value is a plain field; set must call notifyObservers, because the views see a
     * new value only through that notification.
     */
    private static class PainterModel extends NamedDirectModel<Painter> {
        Painter painter;

        PainterModel(Painter p) {
            super("Painter");
            painter = p;
        }

        void set(Painter p) {
            painter = p;
            notifyObservers();
        }

        @Override
        public Painter getValue() {
            return painter;
        }
    }

    @Test
    public void painterViewRepaintsWhenTheModelsPainterChanges() throws Exception {
        // Each counter records how many times its painter has been asked to draw.
        AtomicInteger first = new AtomicInteger(), second = new AtomicInteger();
        PainterModel model = new PainterModel((Graphics2D g) -> first.incrementAndGet());
        PainterView view = new PainterView(model);
        JFrame frame = new JFrame();
        onEdt(() -> {
            frame.add(view.getViewComponent());
            frame.setSize(100, 100);
            frame.setVisible(true);
        });
        try {
            // Waits up to 100 × 20 ms, about two seconds, for the first paint once the frame is
            // shown.
            for (int i = 0; i < 100 && first.get() == 0; i++) Thread.sleep(20);
            assertTrue(first.get() > 0);
            // The painter is replaced on the event thread, and the second counter rising shows the
            // view repainted with the new painter.
            onEdt(() -> model.set((Graphics2D g) -> second.incrementAndGet()));
            for (int i = 0; i < 100 && second.get() == 0; i++) Thread.sleep(20);
            assertTrue(second.get() > 0);
        } finally {
            // The frame is disposed in finally, so a failed assertion does not leave a window
            // open.
            onEdt(frame::dispose);
        }
    }

    /**
     * A model with a fixed URL that never notifies; each HTMLView reads the value only once.
     */
    private static class UrlModel extends NamedDirectModel<URL> {
        URL url;

        UrlModel(URL u) {
            super("Page");
            url = u;
        }

        @Override
        public URL getValue() {
            return url;
        }
    }

    @Test
    public void htmlViewFallsBackToTheErrorPage() throws Exception {
        // A resource that is not there comes as a null URL, which the pane refuses at once.
        HTMLView view = new HTMLView(new UrlModel(ChoiceTest.class.getResource("missing.html")));
        JEditorPane pane = (JEditorPane) view.getViewComponent();
        // The pane's current text is the assertion message, so a failure shows what was loaded
        // instead.
        for (int i = 0; i < 100 && !pane.getText().contains("could not be loaded"); i++) Thread.sleep(20);
        assertTrue(pane.getText(), pane.getText().contains("could not be loaded"));
        // Here the URL itself is valid but names no file, so the failure comes from loading rather
        // than from a null URL.
        HTMLView missingFile = new HTMLView(new UrlModel(new File("no/such/page.html").toURI().toURL()));
        JEditorPane filePane = (JEditorPane) missingFile.getViewComponent();
        for (int i = 0; i < 100 && !filePane.getText().contains("could not be loaded"); i++) Thread.sleep(20);
        assertTrue(filePane.getText(), filePane.getText().contains("could not be loaded"));
    }

    @Test
    public void cascadedChooserTakesTheValueOfItsSelectedBranch() throws Exception {
        LeafCascadedChooser<Integer> one = new LeafCascadedChooser<>("one", 1);
        LeafCascadedChooser<Integer> two = new LeafCascadedChooser<>("two", 2);
        // inner has the branches one and two; outer has the branches inner and three.
        NonLeafCascadedChooser<Integer> inner = new NonLeafCascadedChooser<>("inner", List.of(one, two));
        LeafCascadedChooser<Integer> three = new LeafCascadedChooser<>("three", 3);
        NonLeafCascadedChooser<Integer> outer = new NonLeafCascadedChooser<>("outer", List.of(inner, three));
        AtomicInteger notified = new AtomicInteger();
        // The callback counts change notifications from the whole tree of choosers.
        outer.addCallback(notified::incrementAndGet);
        // Before any selection each level is expected to be on its first branch, giving one → 1.
        assertEquals(Integer.valueOf(1), outer.getValue());

        // A selection inside the nested chooser must also change the value outer reports.
        onEdt(() -> firstList(inner.getViewComponent()).setSelectedIndex(1));
        assertEquals(Integer.valueOf(2), outer.getValue());
        // firstList searches depth first, so it returns the first JList in component order; the
        // expected value 3 shows that this is outer's own list, which selects branch three.
        onEdt(() -> firstList(outer.getViewComponent()).setSelectedIndex(1));
        assertEquals(Integer.valueOf(3), outer.getValue());
        // Two selection changes must produce exactly two callbacks, including the one from the
        // nested chooser.
        assertEquals(2, notified.get());
        // A leaf has nothing to choose, so it has no view component.
        assertNull(three.getViewComponent());
    }

    /**
     * Depth-first search of the component tree; returns null when no JList is found.
     */
    private static JList<?> firstList(java.awt.Container c) {
        for (Component child : c.getComponents()) {
            if (child instanceof JList) return (JList<?>) child;
            if (child instanceof java.awt.Container) {
                JList<?> found = firstList((java.awt.Container) child);
                if (found != null) return found;
            }
        }
        return null;
    }
}
