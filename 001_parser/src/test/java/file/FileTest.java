/*
 * Checks FileType detection, the files a FileGroup and FilePanel list, how the error dialog splits
 * an IOException message, and the WorkSpace File menu working on a Note document. Dialogs are
 * modal, so any action that may open one is started with invokeLater. The test thread then uses
 * waitFor to poll the event thread until the expected dialog component appears, and fills in or
 * disposes that dialog itself.
 */
package file;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import choice.NamedDirectModel;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class FileTest {

    @Test
    public void fileTypesAreKnownBySuffixAndCarryIcons() throws Exception {
        File dir = Files.createTempDirectory("types").toFile();
        // Only the directory exists; the other files are never created, so their type is judged
        // from the name alone.
        assertSame(FileType.FOLDER_TYPE, FileType.getType(dir));
        assertSame(FileType.JAVA_TYPE, FileType.getType(new File(dir, "A.java")));
        assertSame(FileType.JPEG_TYPE, FileType.getType(new File(dir, "photo.jpg")));
        // Suffixes are matched with case: ".JPG" is not a JPEG, and a name with no suffix is
        // unknown.
        assertSame(FileType.UNKNOWN_TYPE, FileType.getType(new File(dir, "PHOTO.JPG")));
        assertSame(FileType.UNKNOWN_TYPE, FileType.getType(new File(dir, "README")));
    }

    @Test
    public void fileGroupAndPanelShowTheFilesOfOneType() throws Exception {
        File dir = Files.createTempDirectory("group").toFile();
        // "cjava" has no dot, so only a.java and b.java count, and the panel shows one component
        // per file.
        for (String name : new String[] {"a.java", "b.java", "c.txt", "cjava"}) new File(dir, name).createNewFile();
        FileGroup group = new FileGroup(dir, FileType.JAVA_TYPE);
        assertEquals(2, group.getFileCount());
        FilePanel panel = new FilePanel(group);
        assertEquals(2, panel.getComponentCount());
        File other = Files.createTempDirectory("other").toFile();
        new File(other, "d.java").createNewFile();
        // Changing the panel's directory also changes the group, because group.getFile(0) reads
        // d.java afterwards.
        panel.setCurrentDirectory(other);
        assertEquals(1, panel.getComponentCount());
        assertEquals("d.java", group.getFile(0).getName());
        // A directory that does not exist gives zero files rather than an exception.
        assertEquals(0, new FileGroup(new File(other, "missing"), FileType.JAVA_TYPE).getFileCount());
    }

    @Test
    public void errorDialogSplitsTheMessageAtTheLastParenthesis() throws Exception {
        // invokeLater is used because the dialog is modal and would block the caller until it
        // closes.
        SwingUtilities.invokeLater(() -> FileDialogs.showError("Open", new IOException("report (1).txt (No such file or directory)")));
        JOptionPane error = inDialog(JOptionPane.class);
        // The message is split at the last "(": the "(1)" inside the file name stays, and the
        // reason loses its parentheses, with an empty line between the two parts.
        assertArrayEquals(new Object[] {"report (1).txt", "", "No such file or directory"}, (Object[]) error.getMessage());
        SwingUtilities.invokeAndWait(() -> SwingUtilities.getWindowAncestor(error).dispose());
    }

    /** The caller's document: one line of text, refused when a file does not start with "text:". */
    static class Note extends NamedDirectModel<String> implements Storable<String> {
        String text = "";

        Note() {
            super("Note");
        }

        public String getValue() { return text; }
        public void clear() { text = ""; }

        public void read(File file) throws IOException {
            String content = Files.readString(file.toPath());
            if (!content.startsWith("text:")) throw new FileFormatException(file);
            // 5 is the length of "text:", so only what follows the prefix is kept.
            text = content.substring(5);
        }

        public void write(File file) throws IOException {
            Files.writeString(file.toPath(), "text:" + text);
        }
    }

    /**
     * Runs the probe on the event thread up to 200 times, 50 ms apart (about ten seconds), until
     * it returns a non-null value; checked exceptions are rethrown wrapped.
     */
    private static <T> T waitFor(Callable<T> probe) throws Exception {
        for (int i = 0; i < 200; i++) {
            // A new reference each round, so a value from an earlier round cannot be returned.
            AtomicReference<T> found = new AtomicReference<>();
            SwingUtilities.invokeAndWait(() -> {
                try { found.set(probe.call()); } catch (Exception e) { throw new RuntimeException(e); }
            });
            if (found.get() != null) return found.get();
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

    /**
     * Searches the content pane of each showing JDialog for the first component of the requested
     * type.
     */
    private static <T extends Component> T inDialog(Class<T> type) throws Exception {
        return waitFor(() -> {
            for (Window w : Window.getWindows()) {
                if (w.isShowing() && w instanceof JDialog) {
                    T found = find(((JDialog) w).getContentPane(), type);
                    if (found != null) return found;
                }
            }
            return null;
        });
    }

    private static <T extends Component> T find(Container c, Class<T> type) {
        for (Component child : c.getComponents()) {
            if (type.isInstance(child)) return type.cast(child);
            if (child instanceof Container) {
                T found = find((Container) child, type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Index is the position in the File menu (0 New, 1 Open..., 2 Save, 3 Save As...); invokeLater
     * is used because the item may open a modal chooser.
     */
    private static void click(WorkSpace space, int index) {
        SwingUtilities.invokeLater(() -> ((JMenuItem) space.getFileMenu().getMenuComponent(index)).doClick());
    }

    /**
     * approveSelection confirms the chosen file as if the user had pressed the approve button.
     */
    private static void choose(File file) throws Exception {
        JFileChooser chooser = inDialog(JFileChooser.class);
        SwingUtilities.invokeAndWait(() -> {
            chooser.setSelectedFile(file);
            chooser.approveSelection();
        });
    }

    @Test
    public void workSpaceMenuSavesOpensAndReportsBadFiles() throws Exception {
        File dir = Files.createTempDirectory("space").toFile();
        File saved = new File(dir, "note.txt");
        Note note = new Note();
        WorkSpace space = new WorkSpace();
        space.setFileable(note);
        List<String> items = new ArrayList<>();
        for (Component c : space.getFileMenu().getMenuComponents()) items.add(((JMenuItem) c).getText());
        assertEquals(List.of("New", "Open...", "Save", "Save As..."), items);

        note.text = "first";
        // Save on a note that has no file yet opens a chooser, which choose answers.
        click(space, 2);
        choose(saved);
        // The write happens after the chooser closes, so the test waits until the file exists.
        waitFor(() -> saved.exists() ? saved : null);
        note.text = "second";
        // The file is now known, so Save shows no dialog and has written the file by the time
        // invokeAndWait returns.
        SwingUtilities.invokeAndWait(() -> ((JMenuItem) space.getFileMenu().getMenuComponent(2)).doClick());
        assertEquals("text:second", Files.readString(saved.toPath()));

        // New clears the note back to the empty string.
        SwingUtilities.invokeAndWait(() -> ((JMenuItem) space.getFileMenu().getMenuComponent(0)).doClick());
        assertEquals("", note.getValue());
        click(space, 1);
        choose(saved);
        // Open reads the saved file into the note, so the text returns to "second".
        waitFor(() -> note.text.equals("second") ? note : null);

        File bad = new File(dir, "broken.txt");
        Files.writeString(bad.toPath(), "garbage");
        click(space, 1);
        choose(bad);
        JOptionPane error = inDialog(JOptionPane.class);
        // Content without the "text:" prefix is reported with the file name, an empty line and
        // "Invalid file format".
        assertArrayEquals(new Object[] {"broken.txt", "", "Invalid file format"}, (Object[]) error.getMessage());
        SwingUtilities.invokeAndWait(() -> SwingUtilities.getWindowAncestor(error).dispose());
        assertEquals("second", note.getValue());
    }
}
