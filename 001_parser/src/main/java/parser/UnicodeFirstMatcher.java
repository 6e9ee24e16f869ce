package parser;

// The Matcher class matches any character that is suitable
//   for the beginning of some unicode identifiers in the input stream
class UnicodeFirstMatcher implements Matcher {

    @Override
    public boolean isMatch(char ch) {
        // Digits and underscore fail here, although UnicodeRestMatcher accepts them.
        return Character.isUnicodeIdentifierStart(ch);
    }

}
