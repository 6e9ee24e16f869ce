/*
 * Membership test for a set of token types, used by Token.hasType.
 */
package parser;

public interface TokenTypeGroup {
    boolean contains(TokenType type);
}
