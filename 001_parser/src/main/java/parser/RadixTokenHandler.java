/*
 * Registers itself with a TextProcessor under its prefix, or as the default handler when it has
 * none, and holds a digit Matcher for its radix.
 */
package parser;

public class RadixTokenHandler<T extends TokenType> implements TokenHandler<T> {

    Matcher digitMatcher;
    String prefix;

    public RadixTokenHandler(int radix,String prefix) {
        this.digitMatcher = MatcherFactory.createRadixDigitMatcher(radix);
        this.prefix=prefix;
    }

    // Without a prefix this handler becomes the default handler
    @Override
    public void addTo(TextProcessor<T> tp) {
        // setDefaultHandler throws if the processor already has a default handler, so only one
        // prefixless handler can be added.
        if (prefix == null) {
            tp.setDefaultHandler(this);
        } else {
            tp.addPrefixedHandler(prefix, this);
        }
    }

    @Override
    public Token<T> getToken(CharSource source, int start) {
        return null;
    }
}
