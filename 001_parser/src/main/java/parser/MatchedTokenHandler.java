package parser;

/**
 * A `MatchedTokenHandler` defines a `TextHandler` appears when a predefined
 * character matcher first matchers the source character.
 * 
 */
public abstract class MatchedTokenHandler<T extends TokenType>
       implements TokenHandler<T> {
    
    private T type;

    // The subclasses must define the matcher created for this token.
    protected abstract Matcher createMatcher();
    
    /**
     * Provide the type of the token to be created.
     * 
     * @return the type of the `Token`
     */
    protected T getType() {
        return type;
    }
    
    /**
     * Construct a `MatchedTokenHandler` without creating the matcher. This
     * is done in the derived classes.
     * 
     * @param t the type of token handled by this handler
     */
    public MatchedTokenHandler(T t) {
        // The matcher is not created here because subclass fields, such as
        // IdentifierTokenHandler's firstMatcher, are assigned only after super returns.
        type = t;
    }

    /**
     * Add a `MatchedTokenHandler` to the specified text processor.
     * 
     * @param tp the text processor to which to add this handler.
     */
    @Override
    public void addTo(TextProcessor<T> tp) {
        // createMatcher runs on every addTo call, so adding this handler to two processors calls
        // it twice.
        tp.addMatchedHandler(createMatcher(), this);
    }

}
