package file;

import java.io.File;
import java.io.IOException;

/**
 * This exception can be used to represent any form of corruption in a file
 * resulting in it not being loaded with the expected information.
 */
public class FileFormatException extends IOException {
    
    private String fileName;
    
    /**
     * Blocks construction without a file name.
     */
    private FileFormatException() {}
    
    public FileFormatException(File file) {
        this(file.getName());
    }
    
    public FileFormatException(String name) {
        fileName = name;
    }
    
    /**
     * Overrides method in base class to return name and message of exception.
     */
    public String getMessage() {
        // Shaped as "name (detail)" so FileDialogs.showError can split it at '('.
        return fileName + " (Invalid file format)";
    }
}
