package parser;

/**
 * A `JavaFirstMatcher` matches the first character of an Java identifier.
 * 
 */
class JavaFirstMatcher implements Matcher {

    @Override
    public boolean isMatch(char c) {
        // Unlike the Unicode start matcher, this also accepts '$' and '_'.
        return Character.isJavaIdentifierStart(c);
    }

}
