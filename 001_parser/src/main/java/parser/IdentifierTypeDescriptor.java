package parser;

/**
 * An `IdentifierTypeDescriptor` instance constructs an `IdentifierTokenHandler`
 * instance for a specified Java token type.
 * 
 */
public class IdentifierTypeDescriptor implements TokenTypeDescriptor {
    private Matcher first, rest, ignore;
    
    /**
     * Construct an `IdentifierTypeDescriptor` instance for use in creating
     * future `IdentifierTokenHandler` instances for any token type and the
     * specified first and remaining character matchers and ignorable
     * character matcher.
     * 
     * @param firstMatcher the matcher for the first character of an
     *                     identifier
     * @param restMatcher the matcher for the remaining characters of an
     *                    identifier
     * @param ignoreMatcher the matching for ignorable characters of an
     *                      identifier
     */
    public IdentifierTypeDescriptor(Matcher firstMatcher, Matcher restMatcher,
                                    Matcher ignoreMatcher) {
        first = firstMatcher;
        rest = restMatcher;
        ignore = ignoreMatcher;
    }

    /**
     * Construct an `IdentifierTokenHandler` instance for the specified
     * `type`.
     * 
     * @param type the type of the new handler
     * @return the newly constructed handler
     */
    @Override
    public <T extends TokenType> TokenHandler<T> createHandler(T type) {
        // The same three matcher instances go to every handler this descriptor creates, so all of
        // them classify characters alike.
        return new IdentifierTokenHandler<T>(type, first, rest, ignore);
    }

}
