/*
 * Keeps key/value Node entries in a doubly linked list with head, tail and size, and lets callers
 * walk it forward or backward while entries are removed. Every iterator handed out is registered
 * in the weak iterators map as a ModificationListener. remove notifies each registered one before
 * unlinking, so each can move its cursor while the node's prev and next links are still intact.
 * Lookup is a linear key scan in findNode that subclasses may replace, and equals and toString
 * walk the entries head to tail through iterator().
 */
package collections.iterable;

import app.util.CommonUtils;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class IterableMap<K, V> implements Iterable<Map.Entry<K, V>> {

    public Node<K, V> head;
    public Node<K, V> tail;
    /**
     * WeakHashMap keys let an iterator drop out of the registry once nothing else references it,
     * so abandoned iterators stop receiving removal callbacks; the stored values are always false.
     */
    public WeakHashMap<ModificationListener<K, V>, Boolean> iterators = new WeakHashMap<>();

    public static <K, V> Node<K, V> getHead(IterableMap<K, V> map) {
        return map.head;
    }

    /**
     * Returns a ForwardIterator that yields Node objects and is registered for removal callbacks.
     */
    public ForwardIterator forwardIterator() {
        ForwardIterator iter = new ForwardIterator();
        iterators.put(iter, false);
        return iter;
    }

    public Iterator<Map.Entry<K, V>> descendingIterator() {
        // Starts at tail and stops at head; DescendingIterator advances through prev links.
        Iterator<Map.Entry<K, V>> iter = new DescendingIterator<K, V>(tail, head);
        iterators.put((ModificationListener<K, V>) iter, false);
        return iter;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof IterableMap)) {
            return false;
        }
        IterableMap<K, V> m = (IterableMap<K, V>) obj;
        // Unequal sizes short-circuit; otherwise entries are compared pairwise in head-to-tail
        // order, so the same pairs in a different order make the maps unequal.
        if (size != m.size) {
            return false;
        }
        Iterator<Map.Entry<K, V>> this_iterator = this.iterator();
        Iterator<Map.Entry<K, V>> that_iterator = m.iterator();
        while (this_iterator.hasNext() && that_iterator.hasNext()) {
            Map.Entry<K, V> o1 = this_iterator.next();
            Map.Entry<K, V> o2 = that_iterator.next();
            if ((o1 == null && o2 != null) || (o1 != null && !o1.equals(o2))) {
                return false;
            }
        }
        return !(this_iterator.hasNext() || that_iterator.hasNext());
    }

    @Override
    public Iterator<Map.Entry<K, V>> iterator() {
        // AscendingIterator is built with head as cursor and tail as end; its prevNode follows
        // next links, so this walk runs head to tail.
        Iterator<Map.Entry<K, V>> it = new AscendingIterator<K, V>(head, tail);
        iterators.put((ModificationListener<K, V>) it, false);
        return it;
    }

    public V remove(K key) {
        Node<K, V> n = findNode(key);
        if (n == null) {
            return null;
        }
        // size is decremented and listeners are notified before unlinking, because ForwardIterator
        // and LinkedIterator read the removed node's prev and next to reposition.
        size--;
        if (!iterators.isEmpty()) {
            for (ModificationListener<K, V> i : iterators.keySet()) {
                i.onNodeRemoved(n);
            }
        }
        // Removing the head moves head to its successor and removing the tail moves tail to its
        // predecessor; removing the only node leaves both null.
        if (n.prev != null) {
            n.prev.next = n.next;
        } else {
            head = n.next;
        }
        if (n.next != null) {
            n.next.prev = n.prev;
        } else {
            tail = n.prev;
        }
        n.next = n.prev = null;
        return n.value;
    }

    @Override
    public String toString() {
        StringBuilder bld = CommonUtils.newStringBuilder("[");
        Iterator<Map.Entry<K, V>> it = iterator();
        while (it.hasNext()) {
            Map.Entry<K, V> n = it.next();
            bld.append(n.toString());
            if (it.hasNext()) {
                bld.append(", ");
            }
        }
        bld.append("]");
        return bld.toString();
    }

    public int size = 0;

    /**
     * Walks from head calling n.key.equals(key), so each stored key must be non-null; returns null
     * when the walk runs past the tail. Example: with keys a, b, c, looking up c takes three
     * comparisons.
     */
    public Node<K, V> findNode(K key) {
        Node<K, V> n = head;
        while (n != null) {
            if (n.key.equals(key)) {
                break;
            }
            n = n.next;
        }
        return n;
    }

    /**
     * Yields Node objects starting from whatever head is at the first next() call; beforeStart
     * marks that no node has been returned yet.
     */
    private class ForwardIterator implements Iterator, ModificationListener<K, V> {

        public Node<K, V> current;
        public boolean beforeStart = true;

        public ForwardIterator() {

        }

        @Override
        public void onNodeRemoved(Node<K, V> node) {
            if (node == current) {
                // Steps back to the removed node's predecessor so the next call follows its next
                // link to the successor; if the head was removed, current becomes null and
                // iteration restarts from the new head. Example: at B in A, B, C, removing B sets
                // current to A, and after unlinking next() returns C.
                current = current.prev;
                beforeStart = current == null;
            }
        }

        @Override
        public boolean hasNext() {
            if (beforeStart) {
                return getHead(IterableMap.this) != null;
            }
            // After the start, more remains only if the current node has a successor.
            return current != null && current.next != null;
        }

        @Override
        public Object next() {
            if (beforeStart) {
                beforeStart = false;
                current = getHead(IterableMap.this);
            } else {
                // A null current yields null rather than throwing, so calling next past the end
                // keeps returning null.
                current = current != null ? current.next : null;
            }
            return current;
        }

    }

    /**
     * Node of the linked structure.
     */
    public static class Node<K, V> implements Map.Entry<K, V> {
        public K key;
        public V value;

        public Node<K, V> next;
        public Node<K, V> prev;

        public Node() {
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Node)) {
                return false;
            }
            Node<K, V> p = (Node<K, V>) obj;
            // Keys are compared with key.equals, so the key must be non-null; values are compared
            // null-safely.
            return key.equals(p.key) && (value == null ? p.value == null : value.equals(p.value));
        }

        @Override
        public K getKey() {
            return key;
        }

        @Override
        public V getValue() {
            return value;
        }

        @Override
        public V setValue(V o) {
            // Changing a value through the Map.Entry interface always throws.
            throw new UnsupportedOperationException("An entry modification is not supported");
        }

        @Override
        public String toString() {
            return key + "=" + value;
        }
    }

    public interface ModificationListener<K, V> {
        public void onNodeRemoved(Node<K, V> node);
    }

    /**
     * Walks from the cursor toward end using prevNode, which here follows next links; nextNode
     * follows prev links and is used only to pull end back during removal.
     */
    static class AscendingIterator<K, V> extends LinkedIterator<K, V> {

        public AscendingIterator(Node<K, V> cursor, Node<K, V> end) {
            super(cursor, end);
        }

        @Override
        public Node<K, V> nextNode(Node<K, V> node) {
            return node.prev;
        }

        @Override public Node<K, V> prevNode(Node<K, V> node) {
            return node.next;
        }
    }

    /**
     * Mirrors AscendingIterator: prevNode follows prev links, so a walk from tail ends at head.
     */
    private static class DescendingIterator<K, V> extends LinkedIterator<K, V> {

        public DescendingIterator(Node<K, V> cursor, Node<K, V> end) {
            super(cursor, end);
        }

        @Override
        public Node<K, V> nextNode(Node<K, V> node) {
            return node.next;
        }

        @Override
        public Node<K, V> prevNode(Node<K, V> node) {
            return node.prev;
        }
    }

    /**
     * next returns the cursor and then advances with computeNext, which stops after end has been
     * returned; a null end means iteration finishes after the current node.
     */
    private static abstract class LinkedIterator<K, V> implements Iterator, ModificationListener<K, V> {

        public Node<K, V> end;
        public Node<K, V> cursor;

        public LinkedIterator(Node<K, V> cursor, Node<K, V> end) {
            this.end = end;
            this.cursor = cursor;
        }

        // must be implemented by child class
        public abstract Node<K, V> nextNode(Node<K, V> node);

        public abstract Node<K, V> prevNode(Node<K, V> node);

        // Keeps the cursor and end valid when the node they point to is removed.
        @Override
        public void onNodeRemoved(Node<K, V> node) {
            // When the removed node is both cursor and end, nothing is left to return. Otherwise a
            // removed end is pulled one step back toward the start via nextNode, and a removed
            // cursor moves one step forward via prevNode unless it was the last node. Example:
            // ascending over A, B, C with cursor B and end C, removing B moves the cursor to C,
            // while removing C instead moves end to B.
            if (end == node && node == cursor) {
                cursor = end = null;
            }
            if (end == node) {
                end = nextNode(end);
            }
            if (cursor == node) {
                cursor = cursor == end || end == null ? null : prevNode(cursor);
            }
        }

        @Override
        public boolean hasNext() {
            return cursor != null;
        }

        @Override
        public Object next() {
            Node<K, V> n = cursor;
            cursor = computeNext();
            return n;
        }

        public final Node<K, V> computeNext() {
            // Reaching end, or having no end, finishes the walk: the node just taken is the last
            // one returned.
            if (cursor == end || end == null) {
                return null;
            }
            return prevNode(cursor);
        }
    }
}
