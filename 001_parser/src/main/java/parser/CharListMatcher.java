package parser;

/**
 * A `CharListMatcher` implements a `Matcher` that matches any character in
 * a specified string.
 * 
 */
class CharListMatcher implements Matcher {
    /**
     * Store a reference to the instance's character list.
     */
    String list;

    /**
     * Create a character list matcher with a specified list string.
     * 
     * @param chars a string containing all of the matching characters
     */
    public CharListMatcher(String chars) {
        list = chars;
    }

    /**
     * A character matches if and only if it appears in the character list.
     * 
     */
    @Override
    public boolean isMatch(char c) {
        // Searches the list for the one-character string; the order of the characters does not
        // matter and duplicates are harmless.
        return list.contains(Character.toString(c));
    }
}
