package parser;

/**
 * An `IdentifierTokenHandler` represents a sequence of characters starting with a
 * Unicode identifier start and is followed by zero or more Unicode identifier
 * part or ignorable characters. It does not include ignorable characters in
 * the string. It is of the type specified by the creator. This class does not
 * handle any suffix (types, units, etc.) processing. 
 * 
 */
public class IdentifierTokenHandler<T extends TokenType>
       extends MatchedTokenHandler<T> {
    private Matcher firstMatcher;
    private Matcher restMatcher;
    private Matcher ignoreMatcher;
    
    /**
     * Construct a `IdentifierTokenHandler` for the specified type with
     * separate matchers for the first and remaining characters. Unicode token
     * type has predefined first and rest character matchers available through
     * the `MatcherFactory` subroutines `createJavaFirstMatcher`,
     * `createJavaRestMatcher`, `createUnicodeFirstMatcher`, and
     * `createUnicodeRestMatcher`.
     * 
     * @param t the Java token type for the newly created handler
     * @param first the matcher for the first character of the handler
     * @param rest the matcher for the subsequent characters of the handler
     * @param ignore the matcher for ignorable characters in the handler
     * 
     * @see MatcherFactory#createJavaFirstMatcher()
     * @see MatcherFactory#createJavaRestMatcher()
     * @see MatcherFactory#createUnicodeFirstMatcher()
     * @see MatcherFactory#createUnicodeRestMatcher()
     */
    public IdentifierTokenHandler(T t, Matcher first, Matcher rest, Matcher ignore) {
        super(t);
        firstMatcher = first;
        restMatcher = rest;
        ignoreMatcher = ignore;
    }
    
    /**
     * Return the matcher specified on construction of this instance. It is
     * only used for the first character of this type of token.
     * 
     * @return the first character matcher
     */
    @Override
    protected Matcher createMatcher() {
        // Only this matcher is registered with the text processor; restMatcher and ignoreMatcher
        // are consulted only inside getToken.
        return firstMatcher;
    }

    /**
     * Convert a possible token into an identifier token. It is assumed that
     * the first character already matches the first character matcher. All
     * subsequent characters must match the `restMatcher`, and the string to
     * be added to the token value does not include characters matching the
     * `ignoreMatcher`.
     * 
     * @param cs the source of characters available for this text processor
     * @param start the starting offset of the handled token
     * @return the identifier token
     */
    @Override
    public Token<T> getToken(CharSource cs, int start) {
        StringBuilder value = new StringBuilder();
        // The first character is appended without checks; it must exist and have matched
        // firstMatcher, and it is kept even if ignorable.
        value.append(cs.get());
        cs.advance();
        while (cs.hasChar()) {
            char currentCharacter = cs.get();
            // The ignore test applies only to characters restMatcher accepts, so an ignorable
            // character restMatcher rejects ends the token.
            if (!restMatcher.isMatch(currentCharacter)) break;
            if (!ignoreMatcher.isMatch(currentCharacter)) {
                value.append(currentCharacter);
            }
            cs.advance();
        }
        int end = cs.getPosition();
        return new Token<T>(cs, getType(), start, end, value.toString(), null);
    }
}
