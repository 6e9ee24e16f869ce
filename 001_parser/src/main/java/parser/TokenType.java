package parser;

/**
 * Scanner calls getHandler once per constant, during construction, and registers the result.
 */
public interface TokenType<T extends TokenType> {

    // Gets the TokenHandler to use for this TokenType.
    TokenHandler<T> getHandler();

}
