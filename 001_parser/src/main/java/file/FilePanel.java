/*
 * Shows each file of a file group as a labelled icon in a gridded panel, and rebuilds every label
 * when the directory changes.
 */
package file;

import gui.GriddedPanel;

import java.io.File;

import javax.swing.JComponent;

public class FilePanel extends GriddedPanel {

    private FileGroup fileGroup;

    private void addFiles() {

        // Removing the old labels first stops a new listing from being added after the previous
        // one.
        removeAll();

        for (int i = 0; i < fileGroup.getFileCount(); ++i) {

            File file = fileGroup.getFile(i);
            JComponent component = new FileVisual(file).getVisual();
            add(component);
        }
    }

    public FilePanel(FileType fileType) {
        this(new FileGroup(fileType));
    }

    public FilePanel(FileGroup group) {
        fileGroup = group;
        addFiles();
    }

    public void setCurrentDirectory(File dir) {
        // The group must list the new directory before addFiles reads its count and files.
        fileGroup.setDirectory(dir);
        addFiles();
    }
}
