/*
 * Walks a PersistentLinkedSet in insertion order by looking up each key's LinkedNode and following
 * its next link.
 */
package persistentmap

import app.persistent.PersistentHashMap
import java.util.ConcurrentModificationException

class PersistentLinkedSetIterator<out E>(
    private var nextKey: Any?,
    private val map: PersistentHashMap<E, LinkedNode>
) : Iterator<E> {

    private var index = 0

    /**
     * Stops after map.size steps, so the end marker left in nextKey after the last element is
     * never looked up.
     */
    override fun hasNext(): Boolean = index < map.size

    override fun next(): E {
        if (!hasNext()) throw NoSuchElementException()
        val currentKey = nextKey
        // A key missing from the map is reported as a concurrent modification.
        index++
        val nodeByKey = map.get(currentKey)
            ?: throw ConcurrentModificationException(
                "Hash code of an element ($currentKey) has changed after it was added to the persistent set."
            )
        nextKey = nodeByKey.next
        @Suppress("UNCHECKED_CAST")
        return currentKey as E
    }
}
