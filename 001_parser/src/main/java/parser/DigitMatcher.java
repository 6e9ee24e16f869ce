package parser;

/**
 * The `DigitMatcher` class implements a `Matcher` that only matches decimal
 * digits.
 * 
 */
class DigitMatcher implements Matcher {

    /**
     * Matches when a character is a decimal digit.
     * 
     */
    @Override
    public boolean isMatch(char c) {
        // Character.isDigit accepts any Unicode decimal digit, not only '0' through '9'.
        return Character.isDigit(c);
    }

}
