package parser;

/**
 * This token type interface supports an `enum` specific ordering on the 
 * instances of `EnumType` that can be stored in a list class that requires
 * comparable entries. Methods for extraction the name string and for finding
 * the index position of the type are defined (inheritted from enum).
 * 
 */

public interface EnumTokenType<T extends TokenType> extends TokenType<T> {

    /**
     * An enum E implementing EnumTokenType<E> inherits all three methods from java.lang.Enum.
     */
    public String name();
    public int ordinal();
    public int compareTo(T type);
}
