/*
 * Checks the order in which each Dispenser returns items, FIFO growth after items have been
 * removed, the heap's priority order when puts and takes are mixed, the errors raised on empty
 * dispensers, and MapDictionary's keys. All dispenser checks go through drain, which puts items
 * first and then takes until none remain.
 */
package collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;

public class DispenserTest {

    private static List<Integer> drain(Dispenser<Integer> d, int... items) {
        for (int i : items) d.putItem(i);
        List<Integer> out = new ArrayList<>();
        while (d.hasItem()) out.add(d.takeItem());
        return out;
    }

    @Test
    public void dispensersGiveItemsInTheirOrders() {
        // For the input 3, 1, 2: FIFO returns 3, 1, 2; LIFO returns 2, 1, 3; natural priority
        // returns 1, 2, 3; and a QueueDispenser over an ArrayDeque behaves like FIFO.
        assertEquals(List.of(3, 1, 2), drain(new FIFODispenser<>(), 3, 1, 2));
        assertEquals(List.of(2, 1, 3), drain(new LIFODispenser<>(), 3, 1, 2));
        assertEquals(List.of(1, 2, 3), drain(new PriFODispenser<Integer>(Comparator.naturalOrder()), 3, 1, 2));
        assertEquals(List.of(3, 1, 2), drain(new QueueDispenser<>(new ArrayDeque<>()), 3, 1, 2));
        // Only a permutation is required, but the same seed, 7, must give the same order on a
        // second run.
        List<Integer> random = drain(new RandFODispenser<>(7L), 3, 1, 2);
        assertEquals(3, random.size());
        assertTrue(random.containsAll(List.of(1, 2, 3)));
        assertEquals(random, drain(new RandFODispenser<>(7L), 3, 1, 2));
    }

    @Test
    public void fifoKeepsOrderWhenItGrowsPastItsBuffer() {
        FIFODispenser<Integer> fifo = new FIFODispenser<>();
        for (int i = 0; i < 5; i++) fifo.putItem(i);
        // The two advances drop 0 and 1 without returning them, so the front is no longer at the
        // first slot when the fifteen further puts make the dispenser grow.
        fifo.advance();
        fifo.advance();
        List<Integer> expected = new ArrayList<>(List.of(2, 3, 4));
        for (int i = 5; i < 20; i++) {
            fifo.putItem(i);
            expected.add(i);
        }
        assertEquals(expected, drain(fifo));
    }

    @Test
    public void heapKeepsPriorityOrderThroughMixedPutsAndTakes() {
        PriFODispenser<Integer> heap = new PriFODispenser<Integer>(Comparator.naturalOrder());
        for (int i : new int[] {9, 4, 7, 1, 8, 2}) heap.putItem(i);
        assertEquals(Integer.valueOf(1), heap.takeItem());
        assertEquals(Integer.valueOf(2), heap.takeItem());
        // After 1 and 2 are taken, the new smallest item 0 must rise above the remaining 4.
        heap.putItem(3);
        heap.putItem(0);
        assertEquals(List.of(0, 3, 4, 7, 8, 9), drain(heap));
    }

    @Test
    public void emptyDispensersRefuseAndClearEmpties() {
        Dispenser<Integer> lifo = new LIFODispenser<>();
        // Reading or advancing an empty dispenser throws IllegalStateException instead of
        // returning null.
        assertThrows(IllegalStateException.class, lifo::getItem);
        assertThrows(IllegalStateException.class, lifo::advance);
        lifo.putItem(1);
        lifo.putItem(2);
        lifo.clear();
        assertFalse(lifo.hasItem());
        assertThrows(IllegalStateException.class, () -> new FIFODispenser<Integer>().advance());
    }

    @Test
    public void mapDictionaryStoresItemsUnderTheirConvertedKeys() {
        // Each string is stored under its length: "abc" goes under 3 and "de" under 2.
        Dictionary<Integer, String> dictionary = new MapDictionary<>(new HashMap<>(), String::length);
        dictionary.putItem("abc");
        dictionary.putItem("de");
        assertTrue(dictionary.hasItem(3));
        assertEquals("de", dictionary.getItem(2));
        // "xyz" also has length 3, so it replaces "abc".
        dictionary.putItem("xyz");
        assertEquals("xyz", dictionary.getItem(3));
        dictionary.removeItem(3);
        assertFalse(dictionary.hasItem(3));
        // A removed key gives null from getItem, not an exception.
        assertNull(dictionary.getItem(3));
    }
}
