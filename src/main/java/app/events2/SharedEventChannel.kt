/*
 * Broadcasts each emitted value to the collectors active at that moment. With no replay, nothing
 * reaches later collectors, and the unbounded buffer means emit never suspends or fails.
 */
package app.events2

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** Простейшая реализация канала событий */
class SharedEventChannel<T> : EventChannel<T> {
    private val mutableEvents = MutableSharedFlow<T>(
        extraBufferCapacity = Int.MAX_VALUE,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    override val events: SharedFlow<T> = mutableEvents

    override fun emit(value: T) {
        mutableEvents.tryEmit(value)
    }
}
