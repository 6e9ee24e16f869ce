package parser;

//一个TokenTypeDescriptor描述了一种TokenType。
public interface TokenTypeDescriptor {

    // Creates a handler for the given TokenType that parses according to this descriptor
    <T extends TokenType> TokenHandler<T> createHandler(T TokenType);

}
