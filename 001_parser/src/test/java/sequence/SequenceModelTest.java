/*
 * Tests that ArrayListSequenceModel tells observers the change type, start index and count for
 * each insert, set and remove, and that an observer stops hearing after it is removed.
 */
package sequence;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class SequenceModelTest {

    @Test
    public void observersAreToldWhatChangedWhere() {
        ArrayListSequenceModel<String> model = new ArrayListSequenceModel<>();
        List<String> seen = new ArrayList<>();
        // Formats each change as type, start and count, as in "added@0x1".
        SequenceObserver observer = c -> seen.add(c.getChangeType() + "@" + c.getChangeStart() + "x" + c.getChangeCount());
        model.addObserver(observer);
        model.insertValue(0, "a");
        model.insertValue(1, "b");
        model.setValue(0, "c");
        model.removeValue(1);
        assertEquals(List.of("added@0x1", "added@1x1", "modified@0x1", "removed@1x1"), seen);
        assertEquals("c", model.getValue(0));
        model.removeObserver(observer);
        model.insertValue(0, "d");
        // The insert after removeObserver adds no entry.
        assertEquals(4, seen.size());
    }
}
