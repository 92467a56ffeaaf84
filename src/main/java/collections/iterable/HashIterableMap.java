/*
 * Replaces the base class's linear key scan with a HashMap from key to node, so findNode and
 * contains need one hash lookup. remove repeats the base unlinking, notifying registered iterators
 * before any link changes, and also drops the key from nodes; the map and the linked list must
 * hold the same entries for lookup and iteration to agree.
 */
package collections.iterable;

import java.util.HashMap;

public class HashIterableMap<K, V> extends IterableMap<K, V> {

    public HashMap<K, Node<K, V>> nodes = new HashMap<>();

    @Override
    public Node<K, V> findNode(K key) {
        return nodes.get(key);
    }

    public boolean contains(K key) {
        return nodes.containsKey(key);
    }

    @Override public V remove(K key) {
        Node<K, V> n = findNode(key);
        V value = null;
        if (n != null) {
            size--;
            if (!iterators.isEmpty()) {
                for (ModificationListener<K, V> i : iterators.keySet()) {
                    i.onNodeRemoved(n);
                }
            }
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
            value = n.value;
        }
        // Runs even when no node was found, which leaves the map unchanged, and a missing key
        // returns null.
        nodes.remove(key);
        return value;
    }
}
