package parser;

/**
 * An `EscapeFilter` removes escape characters, leaving any characters in the
 * text, including the slash itself.
 * 
 */
public class EscapeFilter extends TextFilter {
    
    /**
     * Removes a character along with a prefix of an escape character.
     * 
     * @return the character after the escape character
     */
    @Override
    public char take(CharSource cs) {
        // Returns the character at the current position and moves past it; get throws
        // IllegalStateException at end of text. A backslash is dropped and the character after it
        // is returned, so two backslashes give one. A backslash at the end of text is kept.
        char nextChar = cs.get();
        cs.advance();
        if (nextChar == '\\' && cs.hasChar()) {
            nextChar = cs.get();
            cs.advance();
        }
        return nextChar;
    }
    
    /**
     * Provide a reasonable string form for this escape filter.
     * 
     * @return the string "EscapeFilter"
     */
    @Override
    public String toString() {
        return "EscapeFilter";
    }
}
