package parser;

/**
 * A `MatchedTextHandler` pairs a `TextHandler` instance with a `Matcher`.
 * The matcher answers message when its `isMatch` method is called with the
 * next character to see if that character can be handled by the associated
 * text handler.
 *
 */
class MatchedTextHandler<T> {
    private Matcher matcher;
    private TextHandler<T> handler;
    
    /**
     * Construct a new `MatchedTextHandler` from a `Matcher` and a
     * `TextHandler`. The privately stored values can be retrieved by
     * calling `isMatch` and `getHandler`.
     * 
     * @param charMatcher the matcher identifying characters to be handled
     * @param textHandler the handler for this pattern of text
     */
    public MatchedTextHandler(Matcher charMatcher, TextHandler<T> textHandler) {
        // Both values are fixed at construction; there are no setters.
        matcher = charMatcher;
        handler = textHandler;
    }
    
    /**
     * Return true if the specified character matches this handler.
     * 
     * @param c the character to check for matching
     * @return true if `c` matches this handler.
     */
    public boolean isMatch(char c) {
        // Delegates to the stored matcher, so this handler matches exactly what that matcher
        // matches.
        return matcher.isMatch(c);
    }
    
    /**
     * Retrieve the text handler for this `MatchedTextHandler`.
     * 
     * @return the text handler specified on construction
     */
    public TextHandler<T> getHandler() {
        return handler;
    }
}
