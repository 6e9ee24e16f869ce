package parser;

/**
 * A `PrefixedTokenHandler` has a prefix that is optionally followed by a
 * suffix finder.
 * 
 */
public class PrefixedTokenHandler<T extends TokenType> implements TokenHandler<T> {
    
    /**
     * The type of the prefixed token.
     */
    private T type;

    /**
     * The prefix for prefixed token.
     */
    private String prefix;

    /**
     * The class which finds a matching suffix.
     */
    private SuffixFinder suffixFinder;

    /**
     * Creates an instance of `PrefixedTokenHandler` with prefix specified and no
     * suffix.
     * 
     * @param p The prefix of the prefixed token.
     */
    public PrefixedTokenHandler(T t, String p) {
        // Without a suffix, getToken consumes nothing and the token value is null.
        this(t, p, null, null);
    }


    /**
     * Creates an instance of `PrefixedTokenHandler` with prefix and suffix
     * without any filter.
     * 
     * @param p The prefix of the prefixed token.
     * @param suffix the suffix to be matched, or null if no suffix required
     */

    public PrefixedTokenHandler(T t, String p, String suffix) {
        this(t, p, suffix, null);
    }


     /**
     * Creates an instance of `PrefixedTokenHandler` with prefix and suffix
     * and filter provided.
     * 
     * @param p The prefix of the prefixed token.
     * @param suffix the suffix to be matched, or null if no suffix required
     * @param filter the filter to use to generate values for this handler and
     *               suffix finder
     */
    public PrefixedTokenHandler(T t, String p, String suffix, TextFilter filter) {
        type = t;
        prefix = p;
        // The filter is kept only inside SuffixFinder, so it is ignored when suffix is null.
        if (suffix != null) {
            suffixFinder = new SuffixFinder(suffix, filter);
        }
    }


    public String getPrefix() {
        return prefix;
    }

    /**
     * @return the suffix finder, or null if no suffix is required
     */
    public SuffixFinder getSuffixFinder() {
        return suffixFinder;
    }

    /**
     * Add a `PrefixedTokenHandler` to the specified text processor.
     *
     * @param tp the text processor to which to add this handler.
     */
    @Override
    public void addTo(TextProcessor<T> tp) {
        tp.addPrefixedHandler(prefix, this);
    }



    @Override
    public Token<T> getToken(CharSource cs, int start) {
        String value = null;
        SyntaxError error = null;
        if (suffixFinder != null) {
            // The position on entry is taken as the end of the prefix, so the prefix must already
            // be consumed.
            int prefixEnd = cs.getPosition();
            int suffixStart = suffixFinder.advance(cs);
            // A result of -1 means no suffix was found: the value stays null and the token carries
            // missingSuffix.
            if (suffixStart == -1) {
                error = SyntaxError.missingSuffix;
            } else {
                // The value excludes the suffix: with both prefix and suffix a double quote on
                // "\"abc\"", the entry position is 1, the suffix starts at 4, and the value is
                // "abc".
                value = cs.getText(prefixEnd, suffixStart).toString();
                TextFilter filter = suffixFinder.getFilter();
                if (filter != null) {
                    value = filter.getFilteredText(value);
                }
            }
        }
        // The end is wherever suffixFinder.advance left the position, or the entry position when
        // there is no suffix.
        int end = cs.getPosition();
        return new Token<T>(cs, type, start, end, value, error);
    }
}
