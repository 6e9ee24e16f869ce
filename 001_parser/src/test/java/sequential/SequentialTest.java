/*
 * Tests sources and sinks that pass items one at a time. all drains a source through hasItem and
 * takeItem. The cases chain selecting, converting, terminating, expanding and stacking wrappers,
 * and check what exhausted or failing sources report.
 */
package sequential;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.junit.Test;

public class SequentialTest {

    /**
     * Stops as soon as hasItem is false, so a source that ends on an error yields only the items
     * before it.
     */
    private static <T> List<T> all(Source<T> source) {
        List<T> items = new ArrayList<>();
        while (source.hasItem()) items.add(source.takeItem());
        return items;
    }

    @Test
    public void sourcesFeedPipelines() {
        Source<Integer> numbers = new ArraySource<>(new Integer[] {1, 2, 3, 4, 5, 6});
        // SelectedSource keeps the items that pass the test, and ConvertedSource maps each kept
        // item.
        Source<Integer> even = new SelectedSource<>(numbers, n -> n % 2 == 0);
        Source<String> text = new ConvertedSource<>(even, n -> "#" + n);
        assertEquals(List.of("#2", "#4", "#6"), all(text));

        // TerminatedSource ends at the first item that fails, so 9 stops it and 3 is never
        // reached.
        Source<Integer> small = new TerminatedSource<>(new IteratorSource<>(List.of(1, 2, 9, 3)), n -> n < 5);
        assertEquals(List.of(1, 2), all(small));

        Vector<String> vector = new Vector<>(List.of("a", "b"));
        assertEquals(List.of("a", "b"), all(new EnumerationSource<>(vector.elements())));
        // ReaderSource yields one item per line, without line terminators.
        assertEquals(List.of("x", "y"), all(new ReaderSource(new StringReader("x\ny\n"))));
    }

    @Test
    public void expandedAndStackedSourcesFlattenTheirParts() {
        Expander<Object> shallow = new ShallowExpander();
        Source<Object> nested = new ArraySource<Object>("a", new ArraySource<Object>("b", "c"), "d");
        // ShallowExpander replaces a nested source by its items, one level deep.
        assertEquals(List.of("a", "b", "c", "d"), all(new ExpandedSource<>(nested, shallow)));

        StackedSource<String> stacked = new StackedSource<>(new ArraySource<>("x", "y"));
        // The pushed source is read first, then the base source resumes.
        stacked.pushSource(new ArraySource<>("1", "2"));
        assertEquals(List.of("1", "2", "x", "y"), all(stacked));

        ArraySource<String> again = new ArraySource<>("p", "q");
        all(again);
        // restart rewinds a drained source to its first item.
        again.restart();
        assertEquals(List.of("p", "q"), all(again));
    }

    @Test
    public void sinksPassItemsOn() {
        ArraySink<String> sink = new ArraySink<>();
        Sink<Integer> converted = new ConvertedSink<>(sink, n -> "n" + n);
        Sink<Integer> selected = new SelectedSink<>(converted, n -> n > 1);
        // The filter runs before the conversion: 1 is dropped, and 2 and 3 arrive as n2 and n3.
        selected.putItem(1);
        selected.putItem(2);
        selected.putItem(3);
        Sink<Object> expanded = new ExpandedSink<>(new ConvertedSink<Object, String>(sink, Object::toString), new ShallowExpander());
        expanded.putItem(new ArraySource<Object>("e1", "e2"));
        expanded.putItem("plain");
        // The sink yields items in reverse order of putting: e1, e2 and plain were put after n2
        // and n3, so they come out first, most recent first.
        assertEquals(List.of("plain", "e2", "e1", "n3", "n2"), all(sink));
    }

    @Test
    public void exhaustedAndFailedSourcesSaySo() {
        // A missing file does not throw on construction: the source is simply empty and records
        // the exception.
        Source<String> missing = new ReaderSource(new File("no/such/file.txt"));
        assertFalse(missing.hasItem());
        assertNotNull(missing.getException());
        Source<String> empty = new IteratorSource<>(new ArrayList<String>());
        // getItem and advance on an exhausted source throw IllegalStateException.
        assertThrows(IllegalStateException.class, empty::getItem);
        assertThrows(IllegalStateException.class, empty::advance);
        assertFalse(new EmptySource().hasItem());
        // Items starting with "@" expand to the named file, and null leaves any other item as it
        // is.
        Expander<String> include = s -> s.startsWith("@") ? new ReaderSource(new File(s.substring(1))) : null;
        ExpandedSource<String> expanded = new ExpandedSource<>(new ArraySource<>("a", "@no/such/file.txt", "c"), include);
        // A failed expansion ends the whole stream, so "c" is never reached and the
        // FileNotFoundException is exposed.
        assertEquals(List.of("a"), all(expanded));
        assertTrue(expanded.getException() instanceof FileNotFoundException);
    }
}
