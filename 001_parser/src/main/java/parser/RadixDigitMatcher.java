package parser;

class RadixDigitMatcher implements Matcher {
    private int radix;

    // The allowed radix range is [Character.MIN_RADIX, Character.MAX_RADIX]
    // See [Character.digit(char ch, int radix)]
    public RadixDigitMatcher(int radix) {
        // The bounds equal Character.MIN_RADIX and Character.MAX_RADIX. Character.digit returns -1
        // for any other radix, which would match nothing.
        if (radix < 2 || radix > 36) {
            throw new IllegalArgumentException("Invalid radix");
        }
        this.radix = radix;
    }

    @Override
    public boolean isMatch(char ch) {
        // For example, 'f' matches in radix 16 but not in radix 10.
        return Character.digit(ch, radix) >= 0;
    }
}
