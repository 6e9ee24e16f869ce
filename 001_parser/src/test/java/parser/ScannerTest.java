/*
 * Tests the enum-driven token scanner. Each Type constant pairs a token type with a descriptor
 * whose handler recognizes that token. A Scanner is built from the enum class, opened on a
 * CharSource, and read with getToken and advance until the END token. describe renders a token as
 * type, text, value and error, so a whole scan compares as a list of strings. Further cases cover
 * the self-overlapping suffix search, prefix handler lookup, URL-backed sources, the END and
 * GARBAGE constants a scanner requires, and the type table printer.
 */
package parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ScannerTest {

    /**
     * WORD ends with "abab", a suffix that overlaps itself, which exercises the suffix search.
     */
    enum Type implements EnumTokenType<Type> {
        END(TokenTypeDescriptors.end()),
        GARBAGE(TokenTypeDescriptors.garbage()),
        NAME(TokenTypeDescriptors.javaIdentifier()),
        NUMBER(new NumericTypeDescriptor()),
        STRING(TokenTypeDescriptors.escaped("\"", "\"", new EscapeFilter())),
        COMMENT(TokenTypeDescriptors.delimited("/*", "*/")),
        WORD(TokenTypeDescriptors.delimited("<", "abab")),
        ARROW(TokenTypeDescriptors.simple("->"));

        private final TokenTypeDescriptor descriptor;

        Type(TokenTypeDescriptor d) {
            descriptor = d;
        }

        @Override
        public TokenHandler<Type> getHandler() {
            // A new handler is created on each call, bound to this constant.
            return descriptor.createHandler(this);
        }
    }

    /**
     * Has no END constant, so building a Scanner from it throws ScannerException.
     */
    enum NoEnd implements EnumTokenType<NoEnd> {
        GARBAGE;

        @Override
        public TokenHandler<NoEnd> getHandler() {
            return TokenTypeDescriptors.garbage().createHandler(this);
        }
    }

    /**
     * Has no GARBAGE constant, so building a Scanner from it throws ScannerException.
     */
    enum NoGarbage implements EnumTokenType<NoGarbage> {
        END;

        @Override
        public TokenHandler<NoGarbage> getHandler() {
            return TokenTypeDescriptors.end().createHandler(this);
        }
    }

    /**
     * getToken is read before advance, so the END token is included in the list and the loop stops
     * on it.
     */
    private static List<Token<Type>> scan(String text) {
        Scanner<Type> scanner = new Scanner<>(Type.class);
        scanner.open(new CharSource(text));
        List<Token<Type>> tokens = new ArrayList<>();
        while (true) {
            Token<Type> token = scanner.getToken();
            tokens.add(token);
            if (token.hasType(Type.END)) return tokens;
            scanner.advance();
        }
    }

    private static String describe(Token<Type> t) {
        // The error is appended after "!" only when there is one, as in "GARBAGE:#=null!garbage".
        return t.getType() + ":" + t.getText() + "=" + t.getValue() + (t.getError() == null ? "" : "!" + t.getError());
    }

    private static List<String> describeAll(String text) {
        List<String> list = new ArrayList<>();
        for (Token<Type> t : scan(text)) list.add(describe(t));
        return list;
    }

    @Test
    public void scansIdentifiersNumbersDelimitedTextAndEnd() {
        // NAME, NUMBER and STRING values drop delimiters and escapes, the COMMENT value keeps its
        // inner spaces, and ARROW and END carry null values.
        assertEquals(List.of("NAME:x1=x1", "ARROW:->=null", "NUMBER:123=123", "COMMENT:/* c */= c ",
                "STRING:\"a\\\"b\"=a\"b", "END:=null"),
            describeAll("x1 -> 123 /* c */ \"a\\\"b\""));
        // Offsets count from the start of the text with an exclusive end: after two spaces, 42
        // runs from 2 to 4, stopping before ";".
        Token<Type> number = scan("  42;").get(0);
        assertEquals(2, number.getStart());
        assertEquals(4, number.getEnd());
    }

    @Test
    public void errorsAreCarriedByTokens() {
        // An unclosed string still yields a STRING token, carrying the error missingSuffix. Each
        // unrecognized character becomes its own GARBAGE token, so a lone "-" is not taken as
        // ARROW.
        assertEquals(List.of("STRING:\"abc=null!missingSuffix", "END:=null"), describeAll("\"abc"));
        assertEquals(List.of("GARBAGE:#=null!garbage", "GARBAGE:-=null!garbage", "NAME:a=a", "END:=null"),
            describeAll("#-a"));
    }

    @Test
    public void escapesAreRemovedAndDoNotEndTheText() {
        // The scanned characters are a quote, a, two backslashes, b, backslash, quote and a
        // closing quote; the value keeps one backslash and the quote, and the escaped quote does
        // not close the string.
        assertEquals("a\\b\"", scan("\"a\\\\b\\\"\"").get(0).getValue());
        // Applied directly, the filter turns a, backslash, backslash, backslash, quote into a,
        // backslash, quote.
        assertEquals("a\\\"", new EscapeFilter().getFilteredText("a\\\\\\\""));
    }

    @Test
    public void suffixThatRepeatsItsStartIsFound() {
        // In "<aabab" the search must not skip past the start of "abab" after the first "a", so
        // the value is "a".
        assertEquals(List.of("WORD:<aabab=a", "NAME:x=x", "END:=null"), describeAll("<aabab x"));
        assertEquals("x", scan("<xababab").get(0).getValue());
        // advance gives the index where the suffix first starts: "abab" is found at 2 in
        // "aaabababab", and "aab" at 1 in "aaab" once the partial match "aa" restarts one
        // character later.
        assertEquals(2, new SuffixFinder("abab").advance(new CharSource("aaabababab")));
        assertEquals(1, new SuffixFinder("aab").advance(new CharSource("aaab")));
    }

    @Test
    public void unfinishedPrefixWithoutADefaultLeavesTheSourceUnread() {
        TextProcessor<Type> processor = new TextProcessor<>();
        // Only a handler for the prefix "ab" is registered, with no default, so "ax" matches
        // nothing: null comes back and the position is restored to 0.
        processor.addPrefixedHandler("ab", p -> { });
        CharSource source = new CharSource("ax");
        assertNull(processor.getHandler(source));
        assertEquals(0, source.getPosition());
    }

    @Test
    public void aSourceReadFromAUrlClosesItsStream() throws Exception {
        boolean[] closed = {false};
        // A URL with its own stream handler serves "ab" from memory and records when the stream is
        // closed.
        URL url = new URL(null, "memory:text", new URLStreamHandler() {
            protected URLConnection openConnection(URL u) {
                return new URLConnection(u) {
                    public void connect() { }
                    public InputStream getInputStream() {
                        return new ByteArrayInputStream("ab".getBytes()) {
                            public void close() { closed[0] = true; }
                        };
                    }
                };
            }
        });
        // The text read gains a trailing newline, and the stream is closed once the source has
        // read it.
        assertEquals("ab\n", new CharSource(url).getText(0, 3).toString());
        assertTrue(closed[0]);
    }

    @Test
    public void scannerNeedsEndAndGarbageTypesAndAnOpenSource() {
        assertThrows(ScannerException.class, () -> new Scanner<>(NoEnd.class));
        assertThrows(ScannerException.class, () -> new Scanner<>(NoGarbage.class));
        Scanner<Type> scanner = new Scanner<>(Type.class);
        // getToken before any open throws; an empty source yields END at once, and opening another
        // source starts over on it.
        assertThrows(IllegalStateException.class, scanner::getToken);
        scanner.open(new CharSource(""));
        assertEquals(Type.END, scanner.getToken().getType());
        scanner.open(new CharSource("b"));
        assertEquals("NAME:b=b", describe(scanner.getToken()));
    }

    @Test
    public void printTokenTypesShowsEachHandlersPrefixSuffixAndFilter() {
        PrintStream out = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Captures standard output, restored in finally even if printing throws.
        System.setOut(new PrintStream(bytes, true));
        try {
            ScannerInfo.printTokenTypes(new Scanner<>(Type.class));
        } finally {
            System.setOut(out);
        }
        String text = bytes.toString();
        // Each row shows the constant, its type, the prefix and suffix quoted with Java escapes,
        // and the filter's class name, with null where a part is absent.
        assertTrue(text, text.matches("(?s).*STRING\\s+STRING\\s+\"\\\\\"\"\\s+\"\\\\\"\"\\s+EscapeFilter.*"));
        assertTrue(text, text.matches("(?s).*ARROW\\s+ARROW\\s+\"->\"\\s+null\\s+null.*"));
        assertTrue(text, text.matches("(?s).*NAME\\s+NAME\\s+null\\s+null\\s+null.*"));
    }
}
