/*
 * Tests VFSRoot, which exposes a package folder on the classpath as a tree of VFSDirectory and
 * VFSFile, from either a class folder or a jar. escort walks the tree, calling start, then enter
 * and leave around each directory, visit for each file, and finish last. The second case writes a
 * jar with a nested directory and loads a class from it through its own class loader.
 */
package vfs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import org.junit.Test;

public class VFSTest {

    /** Records the walk as text: [dir ... ] around a directory, names for files. */
    static class Recorder implements VFSVisitor {
        final List<String> steps = new ArrayList<>();

        public void start() { steps.add("start"); }
        public void enter(VFSDirectory dir) { steps.add("[" + dir.getName()); }
        public void leave(VFSDirectory dir) { steps.add("]"); }
        public void visit(VFSFile file) { steps.add(file.getName()); }
        public void finish() { steps.add("finish"); }
    }

    @Test
    public void classFolderIsListedAndVisited() {
        // The root is located from the given class and the package folder "vfs".
        VFSRoot root = new VFSRoot(VFSTest.class, "vfs");
        VFSDirectory dir = root.getRootDirectory();
        assertTrue(dir.isRoot());
        assertNotNull(dir.getFile("VFSTest.class"));
        // The suffix is the part after the dot, without the dot.
        assertEquals("class", dir.getFile("Marker.class").getSuffix());
        Recorder recorder = new Recorder();
        root.escort(recorder);
        assertTrue(recorder.steps.contains("Marker.class"));
        assertEquals("finish", recorder.steps.get(recorder.steps.size() - 1));
        // An object can serve as the anchor too; here the Recorder, a nested class whose class
        // file sits in the same folder.
        assertNotNull(new VFSRoot(recorder, "vfs").getRootDirectory().getFile("VFSTest$Recorder.class"));
    }

    @Test
    public void jarFolderIsListedWithItsSubdirectories() throws Exception {
        File jar = Files.createTempFile("vfs", ".jar").toFile();
        try (JarOutputStream out = new JarOutputStream(new FileOutputStream(jar));
             InputStream marker = Marker.class.getResourceAsStream("Marker.class")) {
            // Directory entries are written explicitly, with a trailing slash that the tree keeps
            // in the name, such as "data/".
            out.putNextEntry(new JarEntry("vfs/"));
            out.putNextEntry(new JarEntry("vfs/Marker.class"));
            out.write(marker.readAllBytes());
            out.putNextEntry(new JarEntry("vfs/data/"));
            out.putNextEntry(new JarEntry("vfs/data/notes.txt"));
            out.write("hello".getBytes());
        }
        // A null parent means vfs.Marker can come only from the jar and not from the test
        // classpath, so the root is read from the jar.
        try (URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, null)) {
            Class<?> loaded = loader.loadClass("vfs.Marker");
            VFSRoot root = new VFSRoot(loaded, "vfs");
            Recorder recorder = new Recorder();
            root.escort(recorder);
            // Subdirectories are walked before files, and directory names keep their trailing
            // slash.
            assertEquals(List.of("start", "[data/", "notes.txt", "]", "Marker.class", "finish"), recorder.steps);
            VFSFile notes = root.getRootDirectory().getSubdirectory("data/").getFile("notes.txt");
            // The file's URL points into the jar, and reading it returns the bytes written above.
            try (InputStream in = notes.getURL().openStream()) {
                assertEquals("hello", new String(in.readAllBytes()));
            }
        }
    }
}
