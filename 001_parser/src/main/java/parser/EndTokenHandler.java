package parser;

import java.util.HashMap;
import java.util.Map;

/**
 * `EndTokenHandler` instances detect when the last position of a `CharSource`
 * is reached. There is only one `Token` per `CharSource`.
 * 
 */
public class EndTokenHandler<T extends TokenType> implements TokenHandler<T> {
    
    /**
     * The type to assign to the type of all of the special token
     */
    private T type;
    
    /**
     * A hash map of end tokens for various source texts. Each source uses a
     * single "end of text" token from the map of all instances of this class.
     */
    private Map<CharSource, Token<T>> endTokens;

    /**
     * Specify the type of the end of input nodes and create an empty end token
     * list.
     * 
     * @param t the type of handler to use.
     */
    public EndTokenHandler(T t) {
        type = t;
        // CharSource does not override equals or hashCode, so sources are keyed by identity.
        // Entries are never removed while this handler lives.
        endTokens = new HashMap<>();
    }
    
    /**
     * This method adds an `EndTokenHandler` instance to the specified text
     * processor as its end handler.
     * @param tp the text processor to add the new end handler to
     */
    @Override
    public void addTo(TextProcessor<T> tp) {
        tp.setEndHandler(this);
    }

    /**
     * Return the unique end token for the specified `CharSource` instance.
     * 
     * @param cs the source of characters available for this text processor
     * @param start the starting offset of the handled token
     * @return the unique end token for the specified source
     */
    @Override
    public Token<T> getToken(CharSource cs, int start) {
        Token<T> token = endTokens.get(cs);
        if (token == null) {
            // The start argument is ignored: the token is zero-length at the current position, and
            // it is created only on the first request per source.
            int end = cs.getPosition(); // This should be the end
            token = new Token<T>(cs, type, end, end, null, null);
            endTokens.put(cs, token);
        }
        return token;
    }

}
