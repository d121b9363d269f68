/*
 * Contract for a debug-flag store: an init step plus Boolean listeners.
 */
package ru.renlero.tracker.debug

internal interface DebuggableStorage {

    fun init()

    fun addListener(listener: (Boolean) -> Unit)
}
