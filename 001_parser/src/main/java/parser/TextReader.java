package parser;

// A TextReader reads maximal matches from a CharSource
public class TextReader {
    private Matcher matcher;

    public TextReader(Matcher matcher) {
        this.matcher = matcher;
    }

    /**
     * Stops at the first non-matching character or at end of input. Nothing is consumed if the
     * first character fails.
     */
    public void read(CharSource input) {
        while (input.hasChar() && matcher.isMatch(input.get())) {
            input.advance();
        }
    }
}
