package parser;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;

/**
 * A `CharSource` encapsulates the source of characters for a compiler or
 * interpreter. Characters can be accessed sequentially or by using offsets
 * to the first character at each position in the source.
 * 
 */

public class CharSource {
    // The source of text this instance uses
    private CharSequence source;
    
    // The offset into the current text source of the current character
    private int position;
        
    // The exception that occurred when initializing this character source.
    // This will be null if no exception occurred.
    private Exception exception;

    /**
     * Read all of the contents of the specified text file into this instance.
     * 
     * @param rdr the `BufferedReader` from which to get the contents
     */
    private void readContents(BufferedReader rdr) {
        // Every line is re-terminated with "\n", so "a\r\nb" becomes "a\nb\n", 4 characters,
        // including a newline the input lacked at the end.
        StringBuilder builder = new StringBuilder();
        try {
            for (String line=rdr.readLine(); line!=null; line=rdr.readLine()) {
                builder.append(line);
                builder.append("\n");
            }
        } catch (IOException ex) {
            // On a read error, the text read so far is still kept and position is reset to 0.
            exception = ex;
            exception.fillInStackTrace();
        }
        source = builder;
        position = 0;
    }
    
    /**
     * Construct an instance containing all of the characters in a
     * `CharSequence`. Set the position of the next character to the beginning.
     *
     * @param text the character source for this instance
     */
    public CharSource(CharSequence text) {
        // The sequence is held by reference, so later changes to a mutable sequence show through.
        source = text;
        position = 0;
    }

    /**
     * Construct an instance containing all of the remaining characters from a
     * `BufferedReader`. Set the position to the beginning of this source.
     * 
     * @param rdr the `BufferedReader` from which to read
     */
    public CharSource(BufferedReader rdr) {
        readContents(rdr);
    }
    
    /**
     * Construct an instance containing all of the characters from a specified
     * `Reader`. Set the position to the beginning.
     * 
     * @param rdr the `Reader` from which to get the original characters
     */
    public CharSource(Reader rdr) {
        this(new BufferedReader(rdr));
    }
    
    /**
     * Construct an instance containing all of the characters from a specified
     * `InputStream`. Set the position to the beginning.
     * 
     * @param stream the `InputStream` from which to read characters
     */
    public CharSource(InputStream stream) {
        this(new InputStreamReader(stream));
    }
    
    /**
     * Construct an instance from all of the text of a file. If an exception
     * occurs, then set the the `exception` field; otherwise, set it to `null`.
     *
     * @param file the text file from which to get this `CharSource`'s value
     */
    public CharSource(File file) {
        // If the file cannot be opened, readContents never runs and source stays null; check
        // getException before reading.
        // The reader is closed once the contents are read.
        try (BufferedReader reader =
                new BufferedReader(new FileReader(file))) {
            readContents(reader);
        } catch (IOException ex) {
            exception = ex;
            exception.fillInStackTrace();
        }
    }
    
    /**
     * Construct an instance from all of the text of an openable URL.
     * 
     * @param url the openable URL from which to get this `CharSource`'s
     *            value.
     */
    public CharSource(URL url) {
        try (InputStreamReader isReader =
                new InputStreamReader(url.openStream())) {
            BufferedReader reader = new BufferedReader(isReader);
            readContents(reader);
        } catch (IOException ex) {
            exception = ex;
            exception.fillInStackTrace();
        }
    }
    
    /**
     * Retrieve a range of text from this character source.
     * 
     * @param start the starting offset of this text
     * @param end the ending offset of this text
     * @return a `CharSequence` containing all of the text within the specified
     *         range
     */
    public CharSequence getText(int start, int end) {
        // The end offset is exclusive: getText(2, 5) returns 3 characters.
        return source.subSequence(start, end);
    }
    
     /**
     * Retrieve all of the text from this character source.
     * 
     * @return a `CharSequence` containing all of the text 
     */
    public CharSequence getAllText() {
        // Returns a String copy of the whole text rather than the underlying sequence.
        return source.toString();
    }    

    /**
     * Retrieve the current position of this character source.
     * 
     * @return the position of the next character to be read
     */
    public int getPosition() {
        return position;
    }
    
    /**
     * Set the position of this character source.
     *
     * @param newPosition the new position to use
     */
    public void setPosition(int newPosition) {
        // Length itself is accepted as the end position, so text of length 10 accepts 0 through
        // 10.
        if (newPosition < 0 || newPosition > source.length()) {
            throw new IllegalArgumentException("Invalid position");

        } else {
            position = newPosition;
        }
    }
    
    /**
     * Check to see if this character source has more characters available.
     * 
     * @return true if the current character is a valid character int source
     */
    public boolean hasChar() {
        return position < source.length();
    }
    
    /**
     * Retrieve the current source character. An exception occurs if there is
     * not another character to be read.
     * 
     * @return the current character in the source
     * @throws IllegalStateException if there is no current character
     */
    public char get() {
        if (!hasChar()) {
            throw new IllegalStateException("No more characters");
        }
        return source.charAt(position);
    }
    
    /**
     * Advance to the next character of this source. An exception occurs if
     * there is no current character.
     */
    public void advance() {
        if (!hasChar()) {
            throw new IllegalStateException("No more characters");
        }
        position++;
    }
    
    /**
     * Advance until the character before the next end of line, or to the end
     * of text. Leave the position pointing at the beginning of the next
     * line, if any.
     */
    public void advancePastLine() {
        // Stops on the '\n' and then steps past it; at end of text it stays at length. For "a\nb"
        // starting at 0, it ends at 2.
        while (hasChar() && get() != '\n') {
            advance();
        }
        if (hasChar()) {
            advance();
        }
    }
    
    /**
     * Retrieve the exception, if any, specified when constructing this
     * character source. If no exception occurred, this method returns null.
     * 
     * @return the construction exception or null if none occurred
     */
    public Exception getException() {
        return exception;
    }
}
