package parser;

/**
 * A `GarbageTokenHandler` instance represents the single character most
 * recently made available by the `CharSource` associated with the current
 * position of that `CharSource`. It represents all the characters since  the
 * last token until the current position.
 * 
 */
public class GarbageTokenHandler<T extends TokenType> implements TokenHandler<T> {
    
    /**
     * The `type` is the garbage type specified during construction.
     */
    private T type;

    /**
     * Construct a `GarbageTokenHandler` instance given a type to specify 
     * the garbage token type.
     * @param t The type to use the garbage token type.
     */
    public GarbageTokenHandler(T t) {
        type = t;
    }

    /**
     * This method adds a `GarbageTokenHandler` instance to the specified
     * text processor as its default handler.
     * @param tp the text processor to add the new default handler to
     */
    @Override
    public void addTo(TextProcessor<T> tp) {
        tp.setDefaultHandler(this);
    }


    /**
     * Return the up to the last character processed by the given 
     * text processor.
     * 
     * @param cs the source of characters available for this text processor
     * @param start the starting offset of the handled token
     * @return the value of the garbage token
     */
    @Override
    public Token<T> getToken(CharSource cs, int start) {
        // Consumes exactly one character, so a call with start 7 at position 7 spans 7 to 8; a
        // character must be available or advance throws.
        cs.advance();
        SyntaxError error = SyntaxError.garbage;
        return new Token<T>(cs, type, start, cs.getPosition(), null, error);
    }

}
