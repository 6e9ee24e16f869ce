/*
 * Tests the regex-driven Scanner. Patterns are registered with parse types, registration is sealed
 * by endPatternAdds, and then startScan, more and take walk the terminals of a text. A new
 * startScan on the same scanner begins again on new text.
 */
package parsing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ScannerTest {

    /**
     * Long name, the short name used in the rendered output, and the TERMINAL kind.
     */
    private static final ParseType NUMBER = new ParseType("Number", "Num", ParseType.TERMINAL);
    private static final ParseType NAME = new ParseType("Name", "Nm", ParseType.TERMINAL);

    private static Scanner scanner() {
        Scanner scanner = new Scanner();
        scanner.addPattern("[0-9]+", NUMBER);
        scanner.addPattern("[a-z]+", NAME);
        scanner.endPatternAdds();
        return scanner;
    }

    private static List<String> scan(Scanner scanner, String text) {
        scanner.startScan(text);
        List<String> tokens = new ArrayList<>();
        while (scanner.more()) {
            Terminal t = scanner.take();
            // Renders a terminal as short name and text, such as "Num:12"; the end terminal
            // renders as "End:".
            tokens.add(t.getParseType().getShortName() + ":" + t.getText());
        }
        return tokens;
    }

    @Test
    public void scansTerminalsUntilEndAndAgainOnNewText() {
        Scanner scanner = scanner();
        // Whitespace is skipped and adjacent matches are split, so "ab3" gives Nm:ab then Num:3.
        assertEquals(List.of("Num:12", "Nm:ab", "Num:3", "End:"), scan(scanner, " 12 ab3"));
        assertEquals(List.of("Nm:xy", "End:"), scan(scanner, "xy"));
    }

    @Test
    public void locatorPointsIntoTheSource() {
        Scanner scanner = scanner();
        String text = "  abc";
        scanner.startScan(text);
        // get shows the current terminal without taking it; its locator holds the whole source and
        // start and end offsets, with the end exclusive.
        TextLocator locator = scanner.get().getTextLocator();
        assertEquals(text, locator.getSource());
        assertEquals(2, locator.getStart());
        assertEquals(5, locator.getEnd());
    }

    @Test
    public void untokenizableTextEndsTheScan() {
        // "?" matches no pattern, so the scan stops after the 1 with no End terminal; more turns
        // false and take then throws.
        assertEquals(List.of("Num:1"), scan(scanner(), "1 ?2"));
        Scanner scanner = scanner();
        scanner.startScan("?");
        assertFalse(scanner.more());
        assertThrows(IllegalStateException.class, scanner::take);
    }

    @Test
    public void patternAddsAreChecked() {
        Scanner scanner = new Scanner();
        // END cannot be tied to a pattern, and both scanning before endPatternAdds and adding a
        // pattern after it throw.
        assertThrows(IllegalArgumentException.class, () -> scanner.addPattern("x", ParseType.END));
        assertThrows(IllegalStateException.class, () -> scanner.startScan("x"));
        scanner.endPatternAdds();
        assertThrows(IllegalStateException.class, () -> scanner.addPattern("x", NAME));
    }
}
