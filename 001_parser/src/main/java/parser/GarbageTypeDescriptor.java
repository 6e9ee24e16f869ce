package parser;

/**
 * A `GarbageTypeDescriptor` instance constructs a `GarbageTokenHandler`
 * instance for a specified `T extends TokenType` type.
 * 
 */
public class GarbageTypeDescriptor implements TokenTypeDescriptor {
    /**
     * Construct an `GarbageTokenHandler` instance for the specified 
     * `type`.
     * 
     * @param type the type of the new handler
     * @return the newly constructed handler
     */
    @Override
    public <T extends TokenType> TokenHandler<T> createHandler(T type) {
        // Each call returns a new handler for the given type.
        return new GarbageTokenHandler<T>(type);
    }

}
