package app.mvi

import kotlin.coroutines.CoroutineContext
import ru.renlero.o3tea.core.Processor

/** Gets the failure of a message's handling in a store, with the store and the message. */
fun interface MessageEffect<TMessage> {
    fun onError(processor: Processor<TMessage>, message: Any, error: Throwable, context: CoroutineContext)
}
