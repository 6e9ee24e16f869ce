/*
 * Prints diagnostics to System.out. It prints a table of each token type with its prefix, suffix
 * and filter, a table of pairwise comparisons between token types, and single tokens with their
 * text, value and error.
 */
package parser;

public class ScannerInfo {
    /**
     * Column widths are minimums: ord 3, name 12, toString 12, prefix 6, suffix 6, filter 15. A
     * longer value pushes the later columns right.
     */
    private static String tokenTypeFormat = "%3s  %-12s  %-12s  %-6s  %-6s  %-15s\n";
    private static String tokenCompareFormat = "%8s";

    /**
     * Backslashes are doubled first, so the backslashes added by the later replacements are not
     * doubled again. For example, a tab becomes the two characters \t, and a null text prints as
     * bare null, without quotes.
     */
    private static String expand(String text) {
        if (text == null)
            return "null";
        text = text.replace("\\", "\\\\");
        text = text.replace("\b", "\\b");
        text = text.replace("\t", "\\t");
        text = text.replace("\n", "\\n");
        text = text.replace("\f", "\\f");
        text = text.replace("\r", "\\r");
        text = text.replace("\"", "\\\"");
        text = text.replace("\'", "\\\'");
        return "\"" + text + "\"";
    }

    private static void printHeader() {
        System.out.println("TokenType type information\n");
        System.out.format(tokenTypeFormat, "ord", "name", "toString", "prefix", "suffix", "filter"
        );
        System.out.format(tokenTypeFormat, "---", "----", "--------", "------", "------", "------"
        );
    }

    private static void printTokenType(EnumTokenType tokenType) {
        int ordinal = tokenType.ordinal();
        String name = tokenType.name();
        String toString = tokenType.toString();
        // These stay as bare null when the handler is not a PrefixedTokenHandler or has no
        // SuffixFinder. Real values are quoted by expand, so the two cases can be told apart.
        String prefix = "null";
        String suffix = "null";
        TextFilter filter = null;
        TokenHandler<?> handler = tokenType.getHandler();
        if (handler instanceof PrefixedTokenHandler) {
            PrefixedTokenHandler<?> prefixed = (PrefixedTokenHandler<?>) handler;
            prefix = expand(prefixed.getPrefix());
            SuffixFinder finder = prefixed.getSuffixFinder();
            if (finder != null) {
                suffix = expand(finder.getSuffix());
                filter = finder.getFilter();
            }
        }
        // The filter is printed through %s, so it shows its toString, or null when there is none.
        System.out.format(tokenTypeFormat,
                ordinal, name, toString, prefix, suffix, filter);
    }

    private static void printTokenCompareHeader(Scanner<? extends EnumTokenType> scanner) {
        System.out.println("TokenType comparisons\n");
        System.out.format(tokenCompareFormat, "");
        for (EnumTokenType t : scanner)
            System.out.format(tokenCompareFormat, t.name());
        System.out.println();
        System.out.format(tokenCompareFormat, "------");
        for (TokenType t : scanner)
            System.out.format(tokenCompareFormat, "------");
        System.out.println();
    }

    /**
     * Reduces the sign of compareTo to one of the symbols <, > or =.
     */
    private static <T extends EnumTokenType<T>> String compareString(T t1, T t2) {
        int i = t1.compareTo(t2);
        if (i > 0) return ">";
        if (i < 0) return "<";
        return "=";
    }

    //以表格形式打印所有EnumTokenType
    public static <T extends EnumTokenType<T>> void printTokenTypes(Scanner<T> scanner) {
        printHeader();
        for (T t : scanner)
            printTokenType(t);
        System.out.println();
    }

    //表格形式打印所有EnumTokenType的集合，
    // 其中每个EnumTokenType都与所有EnumTokenType进行比较。
    public static <T extends EnumTokenType<T>> void compareTokenTypes(Scanner<T> scanner) {
        // Rows and columns both follow the scanner's iteration order, so the cell in row t1 and
        // column t2 shows how t1 compares to t2.
        printTokenCompareHeader(scanner);
        for (T t1 : scanner) {
            System.out.format(tokenCompareFormat, t1.name());
            for (T t2 : scanner)
                System.out.format(tokenCompareFormat, "" + compareString(t1, t2));
            System.out.println();
        }
        System.out.println();
    }

    //打印令牌的类型、文本、值及错误
    public static void printToken(Token token) {
        // The type prints through its toString, and the text is the slice of the source that the
        // token covers.
        String s = token.getType() + ": " + expand(token.getText());
        String value = token.getValue();
        if (value != null) {
            s += ", value = " + expand(value);
        }
        SyntaxError error = token.getError();
        if (error != null) {
            s += ", " + error.toString();
        }
        System.out.println(s);
    }
}
