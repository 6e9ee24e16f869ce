/*
 * A TextProcessor that also keeps a radix, a digit Matcher built for that radix, and a TextReader
 * that consumes runs of characters the matcher accepts.
 */
package parser;

public class RadixTextProcessor<T> extends TextProcessor<T> {
    private int radix;
    private Matcher matcher;
    private TextReader reader;

    public RadixTextProcessor(int radix) {
        this.radix = radix;
        matcher = MatcherFactory.createRadixDigitMatcher(radix);
        reader = new TextReader(matcher);
    }

    public RadixTextProcessor(TextHandler<T> defaultHandler, int radix){
        super(defaultHandler);
        this.radix = radix;
        matcher = MatcherFactory.createRadixDigitMatcher(radix);
        reader = new TextReader(matcher);
    }
}
