/*
 * Picks the handler for the text at a CharSource position, using a character trie of processors.
 * Each prefix character maps to a continuation processor. A prefixed handler becomes the default
 * handler of the processor reached after the prefix's last character. getHandler tries matchers
 * first, then walks the trie as deep as the input allows. It falls back to the deepest default
 * handler found, and it rewinds the source over characters whose branch yielded no handler.
 */
package parser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TextProcessor<T> {
    private List<MatchedTextHandler<T>> matchedHandlers;
    private Map<Character, TextProcessor<T>> continuationProcessors;
    private TextHandler<T> defaultHandler;
    private TextHandler<T> endHandler;

    public TextProcessor() {
    }

    public TextProcessor(TextHandler<T> defaultHandler) {
        this.defaultHandler = defaultHandler;
    }

    /**
     * Two handlers registered under the same prefix reach the same continuation processor and fail
     * here.
     */
    public void setDefaultHandler(TextHandler<T> handler) {
        if (hasDefaultHandler())
            throw new IllegalArgumentException("Multiple default handlers");
        defaultHandler = handler;
    }

    public void setEndHandler(TextHandler<T> handler) {
        if (endHandler != null)
            throw new IllegalArgumentException("Multiple end handlers");
        endHandler = handler;
    }

    public void addMatchedHandler(Matcher matcher, TextHandler<T> handler) {
        if (matchedHandlers == null)
            matchedHandlers = new ArrayList<MatchedTextHandler<T>>();
        matchedHandlers.add(new MatchedTextHandler<T>(matcher, handler));
    }

    // Adds a handler for the given prefix, creating a continuation
    // processor for each prefix character as needed.
    public void addPrefixedHandler(String prefix, TextHandler<T> handler) {
        // Each recursive call strips one character, so an empty remainder means the whole prefix
        // has been consumed and the handler belongs to this processor.
        if (prefix.length() == 0) {
            setDefaultHandler(handler);
            return;
        }
        if (continuationProcessors == null)
            continuationProcessors = new HashMap<Character, TextProcessor<T>>();
        char ch = prefix.charAt(0);
        String suffix = prefix.substring(1);
        TextProcessor<T> continuationProcessor = continuationProcessors.get(ch);
        if (continuationProcessor != null) {
            continuationProcessor.addPrefixedHandler(suffix, handler);
        } else {
            TextProcessor<T> newContinuationProcessor = new TextProcessor<T>();
            newContinuationProcessor.addPrefixedHandler(suffix, handler);
            continuationProcessors.put(ch, newContinuationProcessor);
        }
    }

    public void addHandler(TextHandler<T> handler) {
        handler.addTo(this);
    }

    // Possibly advances. Returns a TextHandler that accounts for
    // the relevant character input, if any; null if none applies.
    public TextHandler<T> getHandler(CharSource source) {
        // A continuation processor never gets an end handler through addPrefixedHandler, so at end
        // of input it returns its own default handler, which may be null.
        if (!source.hasChar())
            return hasEndHandler() ? endHandler : defaultHandler;
        char ch = source.get();
        // Matchers are tried before prefixes, in registration order, and they never advance the
        // source.
        if (matchedHandlers != null)
            for (MatchedTextHandler<T> h : matchedHandlers)
                if (h.isMatch(ch))
                    return h.getHandler();
        TextProcessor<T> continuationProcessor = null;
        if (continuationProcessors != null)
            continuationProcessor = continuationProcessors.get(ch);
        if (continuationProcessor == null) {
            return defaultHandler;
        } else {
            // Example with prefixes "<" and "<=": on input "<x" the root advances past '<', the
            // '<' processor finds no branch for 'x' and returns the "<" handler, leaving the
            // source after '<'. On input "<=" the source ends up after both characters.
            int pos = source.getPosition();
            source.advance();
            TextHandler<T> handler = continuationProcessor.getHandler(source);
            if (handler != null)
                return handler;
            // If only "<=" is registered, input "<x" yields null from the '<' processor, so the
            // '<' is un-read and the root default is used.
            source.setPosition(pos);
        }
        return defaultHandler;
    }

    public boolean hasDefaultHandler() {
        return defaultHandler != null;
    }

    public boolean hasEndHandler() {
        return endHandler != null;
    }

}
