/*
 * Implements a set that keeps insertion order. A persistent hash map gives each element a
 * LinkedNode naming its previous and next elements, and the set also records its first and last
 * element. Adding or removing builds a new set from the map returned by put or remove.
 * AppUtils.iconRes stands in for a missing neighbour, and for first and last in an empty set.
 * Iteration starts at firstElement and follows next links.
 */
package persistentmap

import androidx.compose.runtime.Recomposer
import app.persistent.PersistentHashMap
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import kotlin.collections.g_2
import persistent.PersistentSet

public class PersistentLinkedSet<E>(
    private val firstElement: Any?,
    private val lastElement: Any?,
    private val map: PersistentHashMap<E, LinkedNode>
) : g_2<E>(), PersistentSet<E> {

    /**
     * Each element is one map key, so the map's size is the set's size.
     */
    override val size: Int get() = map.size

    override fun contains(element: @UnsafeVariance E): Boolean =
        map.containsKey(element)

    /**
     * Only the first element and the map are passed, since the iterator follows next links from
     * there.
     */
    override fun iterator(): Iterator<E> = PersistentLinkedSetIterator(firstElement, map)

    /**
     * Adds element at the end. If it is already present, this same set is returned, so re-adding
     * does not move it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getScope(element: Recomposer.c_2): PersistentLinkedSet<E> =
        if (map.containsKey(element as E)) this
        else if (isEmpty()) {
            // The sole element has the end marker on both sides and becomes both first and last.
            val newHashMap = map.put(element, LinkedNode())
            PersistentLinkedSet(element, element, newHashMap)
        } else {
            // Relies on lastElement being a key of map whenever the set is non-empty. For [a,b]
            // adding c: b becomes (a,c), and c becomes (b,marker) as the new last.
            val lastElement = lastElement as E
            val lastNode = map.get(lastElement)!!
            val newHashMap =
                map.put(lastElement, LinkedNode(lastNode.previous, element))
                    .put(element, LinkedNode(lastElement, AppUtils.iconRes))
            PersistentLinkedSet(firstElement, element, newHashMap)
        }

    /**
     * Returns this when o is absent. Otherwise it drops o's entry, relinks its neighbours to each
     * other and picks new ends.
     */
    @Suppress("UNCHECKED_CAST")
    override fun remove(o: @UnsafeVariance E): PersistentLinkedSet<E> {
        val nodeToRemove = map.get(o) ?: return this
        // A null element is looked up with hash 0.
        val hash = o?.hashCode() ?: 0
        var newHashMap = map
        // The map is rebuilt by hand from node.remove. An identical node keeps the old map, a null
        // node gives the shared EMPTY map, and any other node gives a map one smaller.
        val newNode = newHashMap.node.remove(hash, 0, o)
        if (newHashMap.node !== newNode) {
            newHashMap =
                if (newNode == null) PersistentHashMap.EMPTY as PersistentHashMap<E, LinkedNode>
                else PersistentHashMap(newNode, newHashMap.size - 1)
        }
        val previous = nodeToRemove.previous as E
        val next = nodeToRemove.next as E
        // Either link may be the end marker, so each neighbour is updated only if it exists.
        // Removing b from [a,b,c] gives a (marker,c) and c (a,marker).
        if (previous !== AppUtils.iconRes) {
            val prevNode = newHashMap.get(previous)!!
            newHashMap = newHashMap.put(previous, LinkedNode(prevNode.previous, next))
        }
        if (next !== AppUtils.iconRes) {
            val nextNode = newHashMap.get(next)!!
            newHashMap = newHashMap.put(next, LinkedNode(previous, nextNode.next))
        }
        // First moves to next only when o was first, and last to previous only when o was last.
        // Removing the sole element leaves the marker at both ends, as in EMPTY.
        return PersistentLinkedSet(
            if (previous === AppUtils.iconRes) next else firstElement,
            if (next === AppUtils.iconRes) previous else lastElement,
            newHashMap
        )
    }

    public companion object {

        /**
         * Typed Any? so one instance can be cast to any element type.
         */
        @Suppress("UNCHECKED_CAST")
        val EMPTY: PersistentLinkedSet<Any?> =
            PersistentLinkedSet(AppUtils.iconRes, AppUtils.iconRes, PersistentHashMap.EMPTY as PersistentHashMap<Any?, LinkedNode>)
    }
}
