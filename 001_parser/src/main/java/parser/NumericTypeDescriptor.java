package parser;

public class NumericTypeDescriptor implements TokenTypeDescriptor {

    /**
     * Construct an `NumericTokenHandler` for the specified token `type`.
     * 
     * @param type the type of token to create
     * @return a decimal integer handler for the specified type
     */
    @Override
    public <T extends TokenType> TokenHandler<T> createHandler(T type) {
        // Returns a new handler for each call.
        return new NumericTokenHandler<T>(type);
    }

}
