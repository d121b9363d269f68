/*
 * DebuggableStorage keeping listeners in an ordered set.
 */
package ru.renlero.tracker.debug

internal class LinkedListenerStorage : DebuggableStorage {

    /**
     * Keeps insertion order; re-adding the same lambda instance is ignored.
     */
    private val listeners: LinkedHashSet<(Boolean) -> Unit> = linkedSetOf()

    override fun init() {
    }

    override fun addListener(listener: (Boolean) -> Unit) {
        listeners.add(listener)
    }
}
