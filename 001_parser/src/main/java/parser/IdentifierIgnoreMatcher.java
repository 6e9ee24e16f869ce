package parser;

/**
 * `IdentifierIgnoreMatcher` matches all ignorable character in the Java
 * language.
 * 
 */
class IdentifierIgnoreMatcher implements Matcher {

    @Override
    public boolean isMatch(char c) {
        // Accepts the characters Java treats as ignorable in identifiers, such as format
        // characters and non-whitespace controls.
        return Character.isIdentifierIgnorable(c);
    }

}
