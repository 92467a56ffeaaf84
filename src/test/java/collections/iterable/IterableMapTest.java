/*
 * Tests IterableMap and HashIterableMap by building their linked lists by hand in fill, then
 * walking, removing, printing and comparing them. walk removes one key during iteration, which
 * shows how each iterator treats a removal: iterator and descendingIterator skip a next entry that
 * has been removed, while forwardIterator carries on past the removal of the entry it stands on.
 * Node values are the letters' positions, a=1 to d=4, so toString results can be read off
 * directly. HashIterableMap also keeps a nodes index, which fill must update alongside the list.
 */
package collections.iterable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Iterator;
import java.util.Map;

import org.junit.Test;

/** The linked maps, filled through their public fields as a caller does. */
public class IterableMapTest {

    private static <M extends IterableMap<String, Integer>> M fill(M map, String keys) {
        for (char c : keys.toCharArray()) {
            IterableMap.Node<String, Integer> node = new IterableMap.Node<>();
            node.key = String.valueOf(c);
            // c - 'a' + 1 maps 'a' to 1 and 'd' to 4.
            node.value = c - 'a' + 1;
            // Appends at the tail: the first node also becomes head, and each later one is linked
            // from the old tail.
            node.prev = map.tail;
            if (map.tail == null) {
                map.head = node;
            } else {
                map.tail.next = node;
            }
            map.tail = node;
            map.size++;
            // fill keeps nodes in step with the list, since the hash tests expect findNode and
            // contains to agree with it.
            if (map instanceof HashIterableMap) {
                ((HashIterableMap<String, Integer>) map).nodes.put(node.key, node);
            }
        }
        return map;
    }

    /** Walks the iterator, removing the key named after the key seen first. */
    private static String walk(IterableMap<String, Integer> map, Iterator<?> it, String after, String remove) {
        StringBuilder seen = new StringBuilder();
        while (it.hasNext()) {
            Map.Entry<?, ?> entry = (Map.Entry<?, ?>) it.next();
            seen.append(entry.getKey());
            // The removal happens after next() has returned this key, so the test shows what the
            // iterator does when links change mid-walk.
            if (entry.getKey().equals(after)) {
                map.remove(remove);
            }
        }
        return seen.toString();
    }

    @Test
    public void ascendingWalkSkipsRemovedNextEntry() {
        IterableMap<String, Integer> map = fill(new IterableMap<>(), "abcd");
        // At b, c is removed before the iterator moves on, so it goes from b straight to d.
        assertEquals("abd", walk(map, map.iterator(), "b", "c"));
        assertEquals("[a=1, b=2, d=4]", map.toString());
    }

    @Test
    public void ascendingWalkStopsEarlierWhenTailIsRemoved() {
        IterableMap<String, Integer> map = fill(new IterableMap<>(), "abcd");
        // Removing d while at a makes c the tail, and the walk ends there.
        assertEquals("abc", walk(map, map.iterator(), "a", "d"));
        assertSame(map.findNode("c"), map.tail);
    }

    @Test
    public void descendingWalkSkipsRemovedNextEntry() {
        IterableMap<String, Integer> map = fill(new IterableMap<>(), "abcd");
        assertEquals("dba", walk(map, map.descendingIterator(), "d", "c"));
    }

    @Test
    public void forwardWalkSurvivesRemovingItsEntry() {
        IterableMap<String, Integer> map = fill(new IterableMap<>(), "abcd");
        // b is removed while the iterator stands on it, yet c and d still follow.
        assertEquals("abcd", walk(map, map.forwardIterator(), "b", "b"));
        assertEquals("[a=1, c=3, d=4]", map.toString());
    }

    @Test
    public void forwardWalkRestartsAtNewHeadWhenHeadIsRemoved() {
        IterableMap<String, Integer> map = fill(new IterableMap<>(), "abc");
        // Removing the head that the iterator stands on still leads on to b, which is now the
        // head.
        assertEquals("abc", walk(map, map.forwardIterator(), "a", "a"));
        assertSame(map.findNode("b"), map.head);
    }

    @Test
    public void removingHeadAndTailRelinksTheEnds() {
        IterableMap<String, Integer> map = fill(new IterableMap<>(), "abcd");
        // remove returns the removed value: 1 for a, 4 for d.
        assertEquals(Integer.valueOf(1), map.remove("a"));
        assertEquals(Integer.valueOf(4), map.remove("d"));
        assertNull(map.head.prev);
        assertNull(map.tail.next);
        assertEquals(2, map.size);
        assertEquals("[b=2, c=3]", map.toString());
        assertEquals("[]", new IterableMap<String, Integer>().toString());
    }

    @Test
    public void missingKeyIsNotFoundNorRemoved() {
        IterableMap<String, Integer> map = fill(new IterableMap<>(), "ab");
        assertNull(map.findNode("x"));
        assertNull(map.remove("x"));
        assertEquals(2, map.size);
        HashIterableMap<String, Integer> hashed = fill(new HashIterableMap<>(), "ab");
        assertFalse(hashed.contains("x"));
        assertNull(hashed.remove("x"));
        assertEquals(2, hashed.size);
    }

    @Test
    public void hashMapFindsAndRemovesThroughItsIndex() {
        HashIterableMap<String, Integer> map = fill(new HashIterableMap<>(), "abcd");
        assertTrue(map.contains("c"));
        assertSame(map.nodes.get("c"), map.findNode("c"));
        assertEquals("abd", walk(map, map.iterator(), "b", "c"));
        assertFalse(map.contains("c"));
        assertEquals("[a=1, b=2, d=4]", map.toString());
    }

    @Test
    public void equalsComparesEntriesInOrderAcrossBothClasses() {
        IterableMap<String, Integer> map = fill(new IterableMap<>(), "abc");
        assertEquals(map, fill(new HashIterableMap<>(), "abc"));
        // The same entries in another order, or one entry fewer, are not equal, and neither is an
        // object that is not a map.
        assertNotEquals(map, fill(new IterableMap<>(), "acb"));
        assertNotEquals(map, fill(new IterableMap<>(), "ab"));
        assertNotEquals(map, "abc");
        IterableMap<String, Integer> withNull = fill(new IterableMap<>(), "abc");
        // A null value equals only another null in the same place, as the next two asserts show.
        withNull.head.value = null;
        assertNotEquals(withNull, map);
        IterableMap<String, Integer> alsoNull = fill(new IterableMap<>(), "abc");
        alsoNull.head.value = null;
        assertEquals(withNull, alsoNull);
    }
}
