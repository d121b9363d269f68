/*
 * Defines a list type whose add, addAll, remove, removeAll, set, removeAt and removeIf operations
 * each return a resulting list, plus a builder for editing.
 */
package persistent

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.PersistentVectorBuilder

/**
 * A [PersistentList] whose modifying operations return a new list instead of changing this one.
 */
interface MutablePersistentList<E> : kotlin.collections.List<E>, PersistentList<E> {
    fun add(index: Int, element: E): MutablePersistentList<E>

    fun add(element: E): MutablePersistentList<E>

    fun addAll(elements: Collection<E>): MutablePersistentList<E>

    /**
     * Exposes a PersistentVectorBuilder, so several edits can be applied without making one call
     * per change.
     */
    fun builder(): PersistentVectorBuilder<E>

    fun remove(element: E): MutablePersistentList<E>

    fun removeAll(elements: Collection<E>): MutablePersistentList<E>

    fun set(index: Int, element: E): MutablePersistentList<E>

    fun removeAt(index: Int): MutablePersistentList<E>

    fun removeIf(predicate: (E) -> Boolean): MutablePersistentList<E>
}
