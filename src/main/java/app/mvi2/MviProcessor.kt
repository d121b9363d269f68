/*
 * Error callback that takes a processor, the failed effect, the error and the coroutine context;
 * onError simply forwards its arguments to invoke.
 */
package app.mvi2

import kotlin.coroutines.CoroutineContext
import ru.renlero.o3tea.core.Processor

interface MviProcessor<TMessage> : (
    Processor<TMessage>,
    Effect,
    Throwable,
    CoroutineContext
) -> Unit {
    fun onError(processor: Processor<TMessage>, effect: Effect, error: Throwable, context: CoroutineContext) =
        invoke(processor, effect, error, context)
}
