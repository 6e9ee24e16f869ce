/*
 * Builds a File menu with New, Open, Save and Save As items that act on one storable model, and
 * remembers the file last read or written as the target. Every read and write goes through doOpen
 * or doSave, which set the target only after the operation succeeds and show an error dialog on
 * IOException. setFileable must be called before any item is chosen, because each action calls the
 * model directly.
 */
package file;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;

import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileFilter;

/**
 * This class handles the file service aspects of a work space.  It simply
 * associates a single file or storage entity with the state and
 * operations of one or more GUI elements.
 */
public class WorkSpace {

    /**
     * Null means no file is known yet, so Save asks for one just as Save As does.
     */
    private File targetFile = null;
    private JFileChooser fileChooser;
    private JMenu menu;
    private Storable fileable;

    private void doOpen(File file) {

        try {

            fileable.read(file);
            // Set only after read returns, so a failed open keeps the earlier target.
            targetFile = file;
        } catch (IOException ex) {

            FileDialogs.showError("Open", ex);
        }
    }

    private void doSave(File file) {

        // Null comes from a cancelled chooser or a declined overwrite, and in that case nothing is
        // written.
        if (file == null) {

            return;
        }

        try {

            fileable.write(file);
            // Saving under a new name makes that file the target for later plain saves.
            targetFile = file;
        } catch (IOException ex) {

            FileDialogs.showError("Save", ex);
        }
    }

    private File getSaveFile() {

        int returnVal = fileChooser.showSaveDialog(null);

        if (returnVal != JFileChooser.APPROVE_OPTION) {

            return null;
        }

        File file = fileChooser.getSelectedFile();

        if (file != null) {

            if (file.exists()) {

                // Only an explicit Yes continues; No, Cancel or closing the dialog return null and
                // cancel the save.
                int choice = FileDialogs.verifyOverwrite(file);

                if (choice != JOptionPane.YES_OPTION) {

                    return null;
                }
            }
        }

        return file;
    }

    private JMenuItem createNewMenuItem() {

        JMenuItem menuItem = new JMenuItem("New");

        ActionListener actionListener = new ActionListener() {

            public void actionPerformed(ActionEvent ev) {

                // Clearing the target means the next Save asks for a file instead of overwriting
                // the one last used.
                targetFile = null;
                fileable.clear();
            }
        };

        menuItem.addActionListener(actionListener);

        return menuItem;
    }

    private JMenuItem createOpenMenuItem() {

        JMenuItem menuItem = new JMenuItem("Open...");

        ActionListener actionListener = new ActionListener() {

            public void actionPerformed(ActionEvent ev) {

                int returnVal = fileChooser.showOpenDialog(null);

                // A cancelled open leaves the model and the target unchanged.
                if (returnVal == JFileChooser.APPROVE_OPTION) {

                    doOpen(fileChooser.getSelectedFile());
                }
            }
        };

        menuItem.addActionListener(actionListener);

        return menuItem;
    }

    private JMenuItem createSaveMenuItem() {

        JMenuItem menuItem = new JMenuItem("Save");

        ActionListener actionListener = new ActionListener() {

            public void actionPerformed(ActionEvent ev) {

                // With no target, Save behaves like Save As; otherwise it overwrites the target
                // without asking.
                if (targetFile == null) {

                    doSave(getSaveFile());
                } else {

                    doSave(targetFile);
                }
            }
        };

        menuItem.addActionListener(actionListener);

        return menuItem;
    }

    private JMenuItem createSaveAsMenuItem() {

        JMenuItem menuItem = new JMenuItem("Save As...");

        ActionListener actionListener = new ActionListener() {

            public void actionPerformed(ActionEvent ev) {

                doSave(getSaveFile());
            }
        };

        menuItem.addActionListener(actionListener);

        return menuItem;
    }

    public WorkSpace() {

        // The chooser opens in the working directory from user.dir.
        this.fileChooser = new JFileChooser(System.getProperty("user.dir"));
        menu = new JMenu("File");

        menu.add(createNewMenuItem());
        menu.add(createOpenMenuItem());
        menu.add(createSaveMenuItem());
        menu.add(createSaveAsMenuItem());
    }

    public JMenu getFileMenu() {

        return menu;
    }

    public void setFileable(Storable storable) {

        fileable = storable;
    }
    
    /**
     * Takes a Swing chooser filter, which only limits what the dialog shows, not which file may be
     * typed in.
     */
    public void setFilter(FileFilter filter) {
        fileChooser.setFileFilter(filter);
    }
}
