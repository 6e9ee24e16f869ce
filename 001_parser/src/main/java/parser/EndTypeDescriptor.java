package parser;

/**
 * An `EndTypeDescriptor` instance is used to create an `EndTokenHandler`
 * instance for a specified token type.
 * 
 */
public class EndTypeDescriptor implements TokenTypeDescriptor {
    /**
     * Construct an `EndTokenHandler` instance for the specified `type`.
     * 
     * @param type the type of the new handler
     * @return the newly constructed handler
     */
    @Override
    public <T extends TokenType> TokenHandler<T> createHandler(T type) {
        // Each call returns a new handler with its own empty end-token map.
        return new EndTokenHandler<T>(type);
    }

}
