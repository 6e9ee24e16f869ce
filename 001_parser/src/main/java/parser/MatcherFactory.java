package parser;

/**
 * A `MatcherFactory` provides methods for creating pre-defined matchers or
 * matchers to match character lists for character sets.
 * 
 */
public class MatcherFactory {
    
    // The various fields provide single instances of the predefined matchers.
    private static JavaFirstMatcher javaFirstMatcher;
    /**
     * Each predefined matcher is created on first request and the same instance is returned
     * afterwards; these matchers keep no per-call state.
     */
    private static JavaRestMatcher javaRestMatcher;
    private static UnicodeFirstMatcher unicodeFirstMatcher;
    private static UnicodeRestMatcher unicodeRestMatcher;
    private static IdentifierIgnoreMatcher identifierIgnoreMatcher;
    private static DigitMatcher digitMatcher;
    private static NeverMatcher neverMatcher;
    
    /**
     * Retrieve a Java matcher for the first characters in an identifier.
     * 
     * @return a matcher for the first character in an identifier
     */
    public static Matcher createJavaFirstMatcher() {
        // Java and Unicode start matchers differ: only the Java one accepts '$' and '_'.
        if (javaFirstMatcher == null) {
            javaFirstMatcher = new JavaFirstMatcher();
        }
        return javaFirstMatcher;
    }

    
    /**
     * Create a Java matcher for the remaining characters in an identifier.
     * 
     * @return a Java matcher for the remaining characters in an identifier
     */
    public static Matcher createJavaRestMatcher() {
        if (javaRestMatcher == null) {
            javaRestMatcher = new JavaRestMatcher();
        }
        return javaRestMatcher;
    }
    
    /**
     * Create a Unicode matcher for the first character of an identifier.
     * 
     * @return the Unicode first matcher
     */
    public static Matcher createUnicodeFirstMatcher() {
        if (unicodeFirstMatcher == null) {
            unicodeFirstMatcher = new UnicodeFirstMatcher();
        }
        return unicodeFirstMatcher;
    }
    
    /**
     * Create Unicode matcher for the remaining characters of an identifier.
     * 
     * @return the Unicode matcher for the remaining characters of an
     *         identifier
     */
    public static Matcher createUnicodeRestMatcher() {
        if (unicodeRestMatcher == null) {
            unicodeRestMatcher = new UnicodeRestMatcher();
        }
        return unicodeRestMatcher;
    }
    
    /**
     * Create or retrieve a matcher matching Unicode identifier ignore
     * characters.
     * 
     * @return the matcher for Unicode identifier ignore characters
     */
    public static Matcher createIdentifierIgnoreMatcher() {
        if (identifierIgnoreMatcher == null) {
            identifierIgnoreMatcher= new IdentifierIgnoreMatcher();
        }
        return identifierIgnoreMatcher;
    }
    
    /**
     * Create or retrieve a matcher for decimal digits.
     *
     * @return the matcher for decimal digits
     */
    public static Matcher createDigitMatcher() {
        // Matches any Unicode decimal digit, per Character.isDigit.
        if (digitMatcher == null) {
            digitMatcher = new DigitMatcher();
        }
        return digitMatcher;
    }
    
    /**
     * Create or retrieve a matcher that never matches characters.
     *
     * @return the "match nothing" matcher
     */
    public static Matcher createNeverMatcher() {
        // One shared instance that rejects every character.
        if (neverMatcher == null) {
            neverMatcher = new NeverMatcher();
        }
        return neverMatcher;
    }
    
    /**
     * Create a character list matcher for the specified list of characters.
     * 
     * @param chars the lists of characters for the new matcher
     * @return a matcher matching the specified characters
     */
    public static Matcher createCharListMatcher(String chars) {
        // Not cached: each call creates a new matcher, even for equal lists.
        return new CharListMatcher(chars);
    }
    
    /**
     * Create a Unicode matcher that matches any Unicode identifier characters
     * and the characters in the supplied character list.
     * 
     * @param extra the Unicode characters to be matched in addition to the
     *              Unicode identifier characters
     * @return an augmented first Unicode matcher
     */
    public static Matcher createAugmentedUnicodeFirstMatcher(String extra) {
        // Not cached: each call creates a new matcher around the given string.
        return new AugmentedUnicodeFirstMatcher(extra);
    }
    
    /**
     * Create a Unicode matcher that matches any Unicode identifier part
     * characters and the characters in the supplied list of characters.
     * 
     * @param extra the list of characters to be matched in addition
     * @return an augmented Unicode matcher for the non-first characters of
     *         an identifier
     */
    public static Matcher createAugmentedUnicodeRestMatcher(String extra) {
        // Not cached: each call creates a new matcher around the given string.
        return new AugmentedUnicodeRestMatcher(extra);
    }
    
    /**
     * Create a matcher for specified radix that accepts radix alphabetic
     * characters in either lower or upper case   specified radix.
     * 
     * @param radix the number base for this alphabet use used
     * @return a character matcher for the specified radix alphabet
     */
    public static Matcher createRadixDigitMatcher(int radix) {
        // Not cached: each call creates a new matcher for the radix.
        return new RadixDigitMatcher(radix);
    }

}
