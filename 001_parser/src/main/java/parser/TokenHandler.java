package parser;

/**
 * The Scanner passes start as the position before any prefix characters were consumed, while
 * source may already be past the prefix.
 */
public interface TokenHandler<T extends TokenType> extends TextHandler<T> {

    // Creates a Token from the text that starts at the given position.
    Token<T> getToken(CharSource source, int start);

}
