/*
 * Builds a label that shows a file's name under its type's icon, both centred, for display among
 * other files.
 */
package file;

import java.io.File;

import javax.swing.JComponent;
import javax.swing.JLabel;

public class FileVisual {
    
    private File file;
    private FileType fileType;
    private JLabel visual;
    
    private FileVisual() {}
    
    /**
     * Resolves the name against the given directory.
     */
    public FileVisual(String fileName, File dir) {
        this(new File(dir, fileName));
    }
    
    public FileVisual(File f) {
        
        file = f;
        // A directory gets the folder icon, and a name with no known suffix gets the unknown icon.
        fileType = FileType.getType(file);
        visual = new JLabel(file.getName(), fileType.getIcon(), JLabel.CENTER);
        visual.setHorizontalTextPosition(JLabel.CENTER);
        visual.setVerticalTextPosition(JLabel.BOTTOM);
    }
    
    public JComponent getVisual() { return visual; }
}
