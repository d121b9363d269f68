package app.events2

import kotlinx.coroutines.flow.SharedFlow

/** Канал для доставки событий */
interface EventChannel<T> {
    /**
     * Not a suspend function, so callers need no coroutine to send an event.
     */
    fun emit(value: T)
    public val events: SharedFlow<T>
}
