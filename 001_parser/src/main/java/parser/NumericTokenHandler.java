package parser;

/**
 * A `NumericTokenHandler` represents a number. It does not itself include its
 * sign.
 * 
 */
public class NumericTokenHandler<T extends TokenType>
       extends MatchedTokenHandler<T> {
    
    // The numeric matcher is for decimal digits.
    @Override
    protected Matcher createMatcher() {
        // Uses the shared factory digit matcher, so any Unicode decimal digit, not only ASCII, can
        // begin this token.
        return MatcherFactory.createDigitMatcher();
    }

    /**
     * Construct a `NumericTokenHandler` for the specified token type and its
     * default matcher.
     * 
     * @param t the type of `Token` to create
     */
    public NumericTokenHandler(T t) {
        super(t);
    }

    @Override
    public Token<T> getToken(CharSource cs, int start) {
        StringBuilder value = new StringBuilder();
        SyntaxError error = null;
        Matcher digits = createMatcher();
        // Takes the whole run of digits, so "123" is one token with the value "123".
        while (cs.hasChar() && digits.isMatch(cs.get())) {
            value.append(cs.get());
            cs.advance();
        }
        int end = cs.getPosition();
        return new Token<T>(cs, getType(), start, end, value.toString(), error);
    }

}
