/*
 * Drives a MultisourceViewer and its MultisourceDocument: text added for a source appears as
 * committed lines, and the user types after them. Enter hands the typed line to a callback and
 * records it as a "user" segment. ElementView is checked for showing a Swing document's element
 * tree and the attributes of the selected element. onEdt with an empty runnable is used as a
 * barrier: work already queued on the event thread runs before the test thread reads the pane.
 */
package gui.multisource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JTextPane;
import javax.swing.SwingUtilities;
import javax.swing.text.AbstractDocument;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.tree.TreePath;

import org.junit.Test;

public class MultisourceTest {

    private static void onEdt(Runnable r) throws Exception {
        SwingUtilities.invokeAndWait(r);
    }

    @Test
    public void viewerShowsEachSourceAndCommitsTypedLinesOnEnter() throws Exception {
        List<String> committed = new ArrayList<>();
        // Each line the user commits is added to this list.
        MultisourceViewer viewer = new MultisourceViewer(committed::add);
        JTextPane pane = viewer.getViewComponent();
        viewer.addText("hello", "server");
        onEdt(() -> {});
        // addText ends the text with a newline, so "hello" is shown as "hello\n".
        assertEquals("hello\n", pane.getText());

        onEdt(() -> {
            pane.setCaretPosition(pane.getDocument().getLength());
            pane.replaceSelection("ab");
            pane.setCaretPosition(0);
        });
        // The caret cannot enter committed text.
        assertEquals(6, pane.getCaretPosition());
        onEdt(() -> {
            pane.setCaretPosition(pane.getDocument().getLength());
            pane.replaceSelection("\n");
        });
        onEdt(() -> {});
        // Enter commits the typed "ab" together with its newline.
        assertEquals(List.of("ab\n"), committed);

        viewer.addText("bye\n", "server");
        onEdt(() -> {});
        assertEquals("hello\nab\nbye\n", pane.getText());
        MultisourceDocument document = (MultisourceDocument) pane.getDocument();
        List<String> segments = new ArrayList<>();
        Iterator<MultisourceDocument.SourceSegment> it = document.segments(0, document.getLength());
        it.forEachRemaining(s -> segments.add(s.getSource() + ":" + s.getStartOffset() + "-" + s.getEndOffset()));
        // Segments cover the text end to end: "hello\n" at 0–6, the user's "ab\n" at 6–9 and
        // "bye\n" at 9–13.
        assertEquals(List.of("server:0-6", "user:6-9", "server:9-13"), segments);
        segments.clear();
        // The range 0–7 overlaps the first two segments, so both are returned, each with its full
        // start offset.
        document.segments(0, 7).forEachRemaining(s -> segments.add(s.getSource() + ":" + s.getStartOffset()));
        assertEquals(List.of("server:0", "user:6"), segments);
        onEdt(() -> pane.select(0, 3));
        onEdt(() -> pane.replaceSelection(""));
        // Deleting a selection inside committed text has no effect.
        assertEquals("hello\nab\nbye\n", pane.getText());
        viewer.addText("first", "server");
        // clear throws away "first", so only text added after it is shown.
        viewer.clear();
        viewer.addText("second", "server");
        onEdt(() -> {});
        assertEquals("second\n", pane.getText());
    }

    @Test
    public void elementViewShowsTheTreeAndTheSelectedElementsAttributes() throws Exception {
        DefaultStyledDocument document = new DefaultStyledDocument();
        document.insertString(0, "one\ntwo\n", null);
        AbstractDocument.AbstractElement root = (AbstractDocument.AbstractElement) document.getDefaultRootElement();
        ElementView view = new ElementView();
        onEdt(() -> view.setRoot(root));
        assertSame(root, view.getTree().getModel().getRoot());
        // The text "one\ntwo\n" gives the root three paragraph elements, the last one empty after
        // the final newline.
        assertEquals(3, view.getTree().getModel().getChildCount(root));
        onEdt(() -> view.getTree().setSelectionPath(new TreePath(new Object[] {root, root.getElement(1)})));
        // The second child of the view component is the attribute text area.
        javax.swing.JTextArea attributes = (javax.swing.JTextArea) view.getViewComponent().getComponent(1);
        assertTrue(attributes.getText(), attributes.getText().startsWith("resolver: NamedStyle:default"));
        assertTrue(attributes.getText(), attributes.getText().contains("name: default"));
        onEdt(view::refresh);
        // refresh empties the attribute text.
        assertEquals("", attributes.getText());
    }
}
