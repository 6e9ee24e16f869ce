package parser;

// An instance of PrefixedTypeDescriptor describes a TokenType such that
// identifying the appropriate token only requires reading a text prefix.
// The constructor arguments for PrefixedTypeDescriptor are as follows:
//   prefix - text that must be seen to create a token of this type
//   suffix - if present, a fixed delimiter must be reached
//   filter - when present, suffix might itself be escaped by the filter,
//            requiring some extra delimiter/suffix interpretation
public class PrefixedTypeDescriptor implements TokenTypeDescriptor {
    private String prefix;
    private String suffix;
    private TextFilter filter;

    /**
     * Null suffix and filter are stored as given; simple() passes both null and delimited() passes
     * a null filter.
     */
    public PrefixedTypeDescriptor(String prefix, String suffix, TextFilter filter) {
        this.prefix = prefix;
        this.suffix = suffix;
        this.filter = filter;
    }

    @Override
    public <T extends TokenType> TokenHandler<T> createHandler(T tokenType) {
        // Each call builds a fresh handler bound to the given token type, so one descriptor can
        // serve several types.
        return new PrefixedTokenHandler<>(tokenType, prefix, suffix, filter);
    }

}
