package parser;

// The Matcher class matches any character that is suitable
//   anywhere but the beginning of some unicode identifiers in the input stream
class UnicodeRestMatcher implements Matcher{

    @Override
    public boolean isMatch(char ch) {
        // Also accepts identifier-ignorable characters such as some format controls, not only
        // letters, digits and connectors.
        return Character.isUnicodeIdentifierPart(ch);
    }

}
