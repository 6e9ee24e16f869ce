package parser;

//Error: “A problem that a reasonable application should not try to catch”
public class ScannerException extends Error {
    /**
     * Every message gets a fixed prefix, for example "ScanException: Missing end token type".
     */
    public ScannerException(String msg) {
        super("ScanException: " + msg);
    }
}
