/*
 * Matches characters that can start a Unicode identifier, plus any character in a caller-given
 * extra string.
 */
package parser;

class AugmentedUnicodeFirstMatcher implements Matcher {
    String augmentation;
    
    public AugmentedUnicodeFirstMatcher(String extra) {
        augmentation = extra;
    }
    
    @Override
    public boolean isMatch(char c) {
        // The extra string is searched only when the Unicode test fails.
        return Character.isUnicodeIdentifierStart(c) ||
            augmentation.contains(Character.toString(c));
    }
}
