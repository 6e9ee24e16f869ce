/*
 * Lists the files that a filter accepts in one directory, and measures the widest and tallest
 * label any of them would need as name plus icon. Setting the directory lists and measures again
 * at once, so the file array and the maximum sizes always match the latest listing. Calling
 * refresh repeats this for the same directory.
 */
package file;

import java.awt.Dimension;
import java.io.File;
import java.io.FileFilter;

import javax.swing.JLabel;

/**
 * This class holds a group of files for a directory and a file filter
 * and caches the largest label dimensions needed to display them.
 */
public class FileGroup {
    
    /**
     * One label shared by every group, built by the first constructor; the code here only uses it
     * to measure preferred sizes.
     */
    private static JLabel label;

    private File directory;
    private FileFilter filter;
    private File[] files;
    private int maxWidth, maxHeight;
    
    private void setMaxDimensions() {
        
        // Starting from zero means an empty listing reports a size of 0 by 0.
        maxWidth = 0;
        maxHeight = 0;
        
        for (int i = 0; i < files.length; ++i) {
            
            File file = files[i];
            label.setText(file.getName());
            // The type's icon counts toward the size, so folders and unmatched suffixes are
            // measured with their fallback icons.
            label.setIcon(FileType.getType(file).getIcon());
            Dimension dim = label.getPreferredSize();
            
            if (dim.width > maxWidth) {
                maxWidth = dim.width;
            }
            
            if (dim.height > maxHeight) {
                maxHeight = dim.height;
            }
        }
    }
    
    public FileGroup(FileType fileType) {
        // Starts in the working directory given by the user.dir system property.
        this(new File(System.getProperty("user.dir")), fileType.getFilter());
    }
    
    public FileGroup(File dir, FileType fileType) {
        this(dir, fileType.getFilter());
    }
    
    public FileGroup(File dir, FileFilter fileFilter) {
        
        // Must exist before setDirectory runs, because measuring the files uses it.
        if (label == null) {
            
            label = new JLabel();
            label.setHorizontalAlignment(JLabel.CENTER);
            label.setHorizontalTextPosition(JLabel.CENTER);
            label.setVerticalTextPosition(JLabel.BOTTOM);
            
        }
        
        filter = fileFilter;
        setDirectory(dir);
    }
    
    public void refresh() {
        System.out.println(directory.toString());
        files = directory.listFiles(filter);
        // A directory that is missing, a file or unreadable lists no files.
        if (files == null) files = new File[0];
        setMaxDimensions();
    }
    
    public void setDirectory(File dir) {
        directory = dir;
        refresh();
    }
    
    public int getFileCount() {
        return files.length;
    }
    
    /**
     * The index must lie from 0 to getFileCount() - 1, or the array access throws.
     */
    public File getFile(int i) {
        return files[i];
    }
    
    public int getMaxWidth() { return maxWidth; }
    
    public int getMaxHeight() { return maxHeight; }
}
