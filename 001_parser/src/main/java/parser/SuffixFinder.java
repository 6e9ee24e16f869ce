package parser;

// A SuffixFinder finds the first possible occurrence of a given suffix string in a given
// CharSource, while having consumed as few characters as possible before the end of the suffix.
public class SuffixFinder {
    private String suffix;
    private int length;
    private TextFilter filter;
    private int matchCount;
    /**
     * positions is a ring buffer holding the source positions of the last length characters read.
     * It lets advance recover where the suffix began even when the filter reads several characters
     * at once.
     */
    private int[] positions;
    private int[] restarts;

    // Based on Knuth-Morris-Pratt substring searching.
    // restarts[n] is the match count to fall back to after a mismatch at
    // position n of the suffix, or -1 to start over.
    private void findRestarts() {
        // Every position starts at -1, meaning the match starts over.
        for (int i = 0; i < suffix.length(); i++)
            restarts[i] = -1;
        for (int i = 0; i < suffix.length() - 1; i++) {
            String prefix = suffix.substring(0, i);
            char oldChar = suffix.charAt(i);
            for (int j = 1; j < suffix.length() - i; j++) {
                int k = suffix.indexOf(prefix, j);
                // An occurrence that ends the suffix has no character after it to restart on.
                if (k == -1 || k + i >= suffix.length()) break;
                int n = k + i;
                char newChar = suffix.charAt(n);
                if (k != -1 && newChar != oldChar)
                    restarts[n] = i;
            }
        }
    }

    public SuffixFinder(String suffix) {
        this(suffix, null);
    }

    // Builds a SuffixFinder for the given suffix.
    // Accepts null for the filter.
    public SuffixFinder(String suffix, TextFilter filter) {
        // A null or empty suffix is rejected, since a match needs at least one character.
        if (suffix == null)
            throw new IllegalArgumentException("suffix is null");
        if (suffix.length() == 0)
            throw new IllegalArgumentException("suffix is empty");
        this.suffix = suffix;
        length = this.suffix.length();
        // A null filter is replaced by TrivialFilter so advance can always call take.
        if (filter == null)
            filter = new TrivialFilter();
        this.filter = filter;
        positions = new int[length];
        restarts = new int[length];
        findRestarts();
    }

    public void printRestarts() {
        System.out.print("Restarts for " + suffix + ":");
        for (int i = 0; i < restarts.length; i++)
            System.out.print(" " + restarts[i]);
        System.out.println();
    }

    public String getSuffix() {
        return suffix;
    }

    public TextFilter getFilter() {
        return filter;
    }

    // If the suffix is found, y = advance(x) moves x to immediately after the suffix,
    // and returns the starting position of the suffix;
    // otherwise returns -1 and x.hasChar() is false.
    public int advance(CharSource src) {
        // Reset on every call, so a partial match never carries over from an earlier search.
        matchCount = 0;
        int posPos = 0;
        while (src.hasChar()) {
            // The position is recorded before take, because a filter may consume several source
            // characters for one returned character.
            int before = src.getPosition();
            positions[posPos] = before;
            posPos++;
            if (posPos >= length) posPos = 0;
            char ch = filter.take(src);
            // A character taken together with its escape never counts toward the suffix.
            if (src.getPosition() - before > 1) {
                matchCount = 0;
                continue;
            }
            // A restart of -1 ends this loop, and the increment below turns it into 0, meaning no
            // partial match.
            while (matchCount >= 0 && ch != suffix.charAt(matchCount))
                matchCount = restarts[matchCount];
            matchCount++;
            if (matchCount == length)
                return positions[posPos];
        }
        return -1;
    }
}
