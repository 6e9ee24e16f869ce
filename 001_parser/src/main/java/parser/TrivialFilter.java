package parser;

// The TrivialFilter class takes each character as is.
public class TrivialFilter extends TextFilter {

    @Override
    public char take(CharSource x) {
        // Consumes exactly one character per call, so filtered text equals the input. The source
        // must have a character left.
        char ch = x.get();
        x.advance();
        return ch;
    }

}
