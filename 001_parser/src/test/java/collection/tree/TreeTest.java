/*
 * Builds binary search trees of Entry nodes keyed by Integer and checks that insert, delete and
 * rotate keep keys in search order and parent links consistent. Link is also checked for refusing
 * to descend from an empty slot. EntryTree reads the real root from the left slot of rootAccess,
 * and walk lists the keys in order while asserting that each child points back to its parent.
 */
package collection.tree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.junit.Test;

public class TreeTest {

    /**
     * setContents copies both the key and the value from another content, so a node can take over
     * another node's entry.
     */
    static class Entry implements Content<Integer, String> {
        Integer key;
        String value;

        Entry(int k) {
            key = k;
            value = "v" + k;
        }

        public Integer getKey() { return key; }
        public String getValue() { return value; }

        public void setContents(Content<Integer, String> o) {
            key = o.getKey();
            value = o.getValue();
        }
    }

    /**
     * Fills the content field inherited from Node with an Entry for the given key.
     */
    static class EntryNode extends Node<Integer, String, Entry> {
        EntryNode(int k) {
            content = new Entry(k);
        }
    }

    /** The caller's view of the tree: its root lies in the left slot of the node above it. */
    static class EntryTree extends Tree<Integer, String, Entry> {
        EntryTree() {
            super(Comparator.naturalOrder());
        }

        Node<Integer, String, Entry> root() {
            return rootAccess.left;
        }

        List<Integer> keys() {
            List<Integer> keys = new ArrayList<>();
            walk(root(), keys);
            return keys;
        }

        /**
         * An in-order walk (left, node, right) yields ascending keys only if the search order
         * holds everywhere.
         */
        private static void walk(Node<Integer, String, Entry> n, List<Integer> keys) {
            if (n == null) return;
            walk(n.left, keys);
            keys.add(n.content.getKey());
            walk(n.right, keys);
            if (n.left != null) assertSame(n, n.left.parent);
            if (n.right != null) assertSame(n, n.right.parent);
        }
    }

    private static EntryTree build(int... keys) {
        EntryTree tree = new EntryTree();
        for (int k : keys) tree.insert(new EntryNode(k));
        return tree;
    }

    @Test
    public void insertKeepsSearchOrder() {
        // The first key inserted, 5, becomes the root; 2 goes to its left and 8 to its right, and
        // each child's parentLinkType records which slot it occupies.
        EntryTree tree = build(5, 2, 8, 1, 3, 9, 7);
        assertEquals(List.of(1, 2, 3, 5, 7, 8, 9), tree.keys());
        assertEquals(Integer.valueOf(5), tree.root().content.getKey());
        assertEquals(LinkType.LEFT, tree.root().left.parentLinkType);
        assertEquals(LinkType.RIGHT, tree.root().right.parentLinkType);
    }

    @Test
    public void deleteRemovesLeavesInnerNodesAndTheRoot() {
        // After deleting 1, the node 8 has two children (7, which has 6 below it, and 9), and the
        // root 5 has two children, so both the leaf case and the two-child case are covered.
        EntryTree tree = build(5, 2, 8, 1, 3, 9, 7, 6);
        tree.delete(1);
        assertEquals(List.of(2, 3, 5, 6, 7, 8, 9), tree.keys());
        tree.delete(8);
        assertEquals(List.of(2, 3, 5, 6, 7, 9), tree.keys());
        tree.delete(5);
        assertEquals(List.of(2, 3, 6, 7, 9), tree.keys());
        tree.delete(9);
        tree.delete(2);
        assertEquals(List.of(3, 6, 7), tree.keys());
        // Deleting a key that is absent throws IllegalArgumentException and leaves the tree
        // unchanged.
        assertThrows(IllegalArgumentException.class, () -> tree.delete(4));
        tree.delete(3);
        tree.delete(6);
        tree.delete(7);
        // Once every key is deleted the root slot is empty and walk returns no keys.
        assertEquals(List.of(), tree.keys());
    }

    @Test
    public void rotateLiftsAChildAndKeepsSearchOrder() {
        // Tree: 5 with children 2 and 8; 8 with children 7 and 9.
        EntryTree tree = build(5, 2, 8, 7, 9);
        Node<Integer, String, Entry> eight = tree.root().right;
        // Rotating at the link to 8 lifts 8 to the root; 5 becomes its left child and takes 7, the
        // old left child of 8, as its right child.
        tree.rotate(new Link<>(eight));
        assertSame(eight, tree.root());
        assertEquals(Integer.valueOf(5), eight.left.content.getKey());
        assertEquals(Integer.valueOf(7), eight.left.right.content.getKey());
        assertEquals(List.of(2, 5, 7, 8, 9), tree.keys());
        Node<Integer, String, Entry> five = eight.left;
        // Rotating at five lifts it back to the root; keys stay in order both times.
        tree.rotate(new Link<>(five));
        assertSame(five, tree.root());
        assertEquals(List.of(2, 5, 7, 8, 9), tree.keys());
    }

    @Test
    public void descendingFromAnEmptySlotThrows() {
        // Root 5 has only a left child, 2, so the RIGHT link from the root leads to an empty slot.
        EntryTree tree = build(5, 2);
        Link<Integer, String, Entry> empty = new Link<>(LinkType.RIGHT, tree.root());
        Link<Integer, String, Entry> other = new Link<>(LinkType.LEFT, tree.root());
        assertThrows(IllegalStateException.class, () -> empty.moveToLeftChild(other));
        // The failed move leaves the link passed in still starting at the root.
        assertSame(tree.root(), other.getStart());
    }
}
