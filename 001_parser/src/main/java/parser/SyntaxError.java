package parser;

// An instance of SyntaxError describes an error encountered in a token.
public enum SyntaxError {
    /**
     * A Token holds at most one of these. printToken leaves out the error part when it is null.
     */
    incompletePrefix, missingSuffix, garbage;
}
