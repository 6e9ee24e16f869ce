package parser;

/**
 * `Matcher` instances are used to distinguish between characters that match
 * designated character sequences for specific types of tokens.
 * 
 */
public interface Matcher {

    /**
     * Return true if the current character matches this matcher.
     * 
     * @param c the character to check for matching
     * @return true if `c` matches this matcher
     */
    public boolean isMatch(char c);
    
}
