package file;

import java.io.File;
import java.io.IOException;

import javax.swing.JOptionPane;

/*
 * Provides handling of specified cases of IOExceptions to be displayed with 
 * dialogs.
 */
public class FileDialogs {

    /**
     * Shared three-line message for all dialogs: each call overwrites every slot, and the empty
     * middle entry shows as a blank line.
     */
    private static String[] formattedMessage = {null, "", null};

    /*
     * Prevents instantiation
     */
    private FileDialogs() {
    }
    private static String getFileName(IOException ex) {
        
        String message = ex.getMessage();
        // Expects messages shaped like "notes.txt (Access is denied)": '(' is at 10, so nameEnd 9
        // drops the space and gives "notes.txt". The last '(' is used, so "a (1).txt (...)" gives
        // "a (1).txt". Without '(' the whole message is the name.
        int nameEnd = message.lastIndexOf('(');
        
        if (nameEnd < 0) {
            nameEnd = message.length();
        }
        else {
            --nameEnd;
        }
        return message.substring(0, nameEnd);
    }
    
    private static String getMessage(IOException ex) {
        
        String message = ex.getMessage();
        int messageStart = message.lastIndexOf('(');
        // For the same message, messageStart 11 and messageEnd length - 1 strip both parentheses,
        // giving "Access is denied". Without '(' both are 0 and no detail text is shown.
        int messageEnd = message.length() - 1;
        
        if (messageStart < 0) {
            messageStart = 0;
            messageEnd = 0;
        }
        else {
            ++messageStart;
        }
        return message.substring(messageStart, messageEnd);
    }
    
    /**
     * Displays the detail of the given exception in a dialog.  This code should
     * only be used as a quick fix with easily understood and 
     * deterministically generated errors.
     *
     * @param ex the given IOException resulting from a given file IO operation.
     * @param action the file operation involving creation of the exception.
     */
    public static void showError(String action, IOException ex) {
        // Splits the exception message into a file-name line and a detail line.
        showError(action, getFileName(ex), getMessage(ex));
    }
    
    public static void showError(String action, File target, String messageText) {
        showError(action, target.getName(), messageText);
    }
    
    /**
     * Displays a file name and an error message in a dialog.
     *
     * @param action the file operation that failed.
     * @param name the name of the file involved.
     * @param messageText the error message.
     */
    public static void showError(String action, String name, String messageText) {
        formattedMessage[0] = name;
        formattedMessage[1] = "";
        formattedMessage[2] = messageText;
        JOptionPane.showMessageDialog(null, formattedMessage, 
                action + " Error", JOptionPane.ERROR_MESSAGE);
    }
    
    public static int verifyOverwrite(File target) {
        return verifyOverwrite(target.getName());
    }
    
    /**
     * Determines whether to actually overwrite a piece of existing data.
     *
     * @param fileName the target file's name.
     *
     * @return 0 for yes answered, and some other integer for other answers.
     */
    public static int verifyOverwrite(String fileName) {

        formattedMessage[0] = "Do you want to overwrite the file";
        formattedMessage[1] = "";
        formattedMessage[2] = fileName + "?";
        // Returns JOptionPane.YES_OPTION (0) only for Yes; No, Cancel or closing the dialog give
        // other values.
        return JOptionPane.showConfirmDialog(null, formattedMessage,
                "Confirm Overwrite", JOptionPane.YES_NO_CANCEL_OPTION);
    }
    
    public static int verifyOverride(String action, File target) {
        return verifyOverride(action, target.getName());
    }
    
    /**
     * Determines whether to override the permissions of a file.
     *
     * @param fileName the target file's name.
     *
     * @return 0 for yes answered, and some other integer for other answers.
     */
    public static int verifyOverride(String action, String fileName) {

        formattedMessage[0] = fileName;
        formattedMessage[1] = "";
        formattedMessage[2] = "Do you want to override permissions?";
        
        return JOptionPane.showConfirmDialog(null, formattedMessage,
                "Confirm Override", JOptionPane.YES_NO_CANCEL_OPTION);
    }
}
