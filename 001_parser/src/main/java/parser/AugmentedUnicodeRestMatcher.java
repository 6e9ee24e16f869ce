/*
 * Matches characters allowed after the first in a Unicode identifier, plus any character in the
 * extra string.
 */
package parser;

class AugmentedUnicodeRestMatcher implements Matcher {
    String augmentation;

    public AugmentedUnicodeRestMatcher(String extra) {
        augmentation = extra;
    }

    @Override
    public boolean isMatch(char c) {
        return Character.isUnicodeIdentifierPart(c) ||
            augmentation.contains(Character.toString(c));
    }
}
