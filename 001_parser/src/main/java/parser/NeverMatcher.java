package parser;

/**
 * The `NeverMatcher` matches nothing.
 * 
 */
class NeverMatcher implements Matcher {

    @Override
    public boolean isMatch(char c) {
        // Returns false for every character.
        return false;
    }

}
