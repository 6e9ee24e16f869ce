package parser;

// A TextFilter takes escaped characters from a CharSource and returns filtered text.
public abstract class TextFilter {
    // Uses a CharSource to read the next character
    public abstract char take(CharSource x);

    // Produces a suitably filtered String
    public String getFilteredText(String text) {
        // take must consume at least one character per call, or this loop never ends.
        CharSource x = new CharSource(text);
        StringBuilder b = new StringBuilder();
        while (x.hasChar())
            b.append(take(x));
        return b.toString();
    }

}
