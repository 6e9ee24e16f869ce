package parser;

/**
 * A `JavaRestMatcher` matches the all characters after the first of a Java
 * identifier.
 * 
 */
class JavaRestMatcher implements Matcher {

    @Override
    public boolean isMatch(char c) {
        // Also accepts digits and identifier-ignorable characters, so an ignore matcher is needed
        // to drop the latter from values.
        return Character.isJavaIdentifierPart(c);
    }

}
