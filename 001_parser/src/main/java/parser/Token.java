/*
 * Records where a token lies in its source, its type, an optional processed value and an optional
 * SyntaxError. Its text is rebuilt from the source on each request rather than stored.
 */
package parser;

public class Token<T extends TokenType> implements ParseNode {
    private CharSource source;
    private T type;
    private int start;
    private int end;
    private String value;
    private SyntaxError error;

    public Token(CharSource source, T type, int start, int end, String value, SyntaxError error) {
        this.source = source;
        this.type = type;
        this.start = start;
        this.end = end;
        this.value = value;
        this.error = error;
    }

    @Override
    public CharSource getSource() {
        return source;
    }

    public T getType() {
        return type;
    }

    public boolean hasType(TokenType tpy) {
        // Compares by reference, so for enum types only the same constant matches.
        return tpy == getType();
    }

    public boolean hasType(TokenTypeGroup tpg) {
        return tpg.contains(getType());
    }

    @Override
    public int getStart() {
        return start;
    }

    @Override
    public int getEnd() {
        return end;
    }

    public SyntaxError getError() {
        return error;
    }

    public String getText() {
        // Each call builds a new String from the source between start and end.
        return source.getText(start, end).toString();
    }

    public String getValue() {
        return value;
    }

    @Override
    public void escort(ParseVisitor visitor) {
        visitor.visit(this);
    }

}
