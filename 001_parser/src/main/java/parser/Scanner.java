/*
 * Turns a CharSource into tokens for an enum of token types. The constructor registers each enum
 * constant's handler with one TextProcessor, which picks the handler for the next piece of text.
 * open must come before getToken or advance. getToken reads a token only when none is cached, and
 * advance just drops the cached token, so the next getToken continues from wherever the last
 * handler left the source.
 */
package parser;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Scanner<T extends EnumTokenType<T>> implements Iterable<T> {
    private List<T> typeList;
    private TextProcessor<T> textProcessor;
    private CharSource source;
    private Token<T> token;

    private void skipWhite() {
        while (source.hasChar()) {
            char ch = source.get();
            if (!Character.isWhitespace(ch))
                break;
            source.advance();
        }
    }

    private void fetchToken() {
        skipWhite();
        // start is taken before getHandler, which may advance past a matched prefix, so the
        // token's span includes its prefix.
        int start = source.getPosition();
        TokenHandler<T> tokenHandler = (TokenHandler<T>) textProcessor.getHandler(source);
        token = tokenHandler.getToken(source, start);
    }

    public Scanner(Class<T> enumClass) {
        if (!enumClass.isEnum())
            throw new IllegalArgumentException("Not an enum class");
        typeList = new ArrayList<T>();
        textProcessor = new TextProcessor<T>();
        for (T t : enumClass.getEnumConstants()) {
            typeList.add(t);
            textProcessor.addHandler(t.getHandler());
        }
        // Both checks matter to getHandler: at end of input it returns the end handler, and
        // otherwise it falls back to the default handler, so neither may be missing.
        if (!textProcessor.hasEndHandler())
            throw new ScannerException("Missing end token type");
        if (!textProcessor.hasDefaultHandler())
            throw new ScannerException("Missing garbage token type");
    }

    // Returns an iterator that iterates over all possible types in this Scanner.
    @Override
    public Iterator<T> iterator() {
        return typeList.iterator();
    }

    //注入CharSource
    public void open(CharSource src) {
        source = src;
        // The token read from the previous source must not be returned for this one.
        token = null;
    }

    //释放CharSource
    public void close() {
        source = null;
    }

    //返回CharSource
    public CharSource getSource() {
        return source;
    }

    //返回当前Token，必要时先读取
    public Token<T> getToken() {
        if (source == null)
            throw new IllegalStateException("Scanner is closed");
        if (token == null)
            fetchToken();
        return token;
    }

    //丢弃当前Token，下次getToken时读取下一个
    public void advance() {
        if (source == null)
            throw new IllegalStateException("Scanner is closed");
        token = null;
    }

}
