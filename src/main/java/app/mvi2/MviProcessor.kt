package app.mvi2

import kotlin.coroutines.CoroutineContext
import ru.renlero.o3tea.core.Processor

/**
 * An instance is called like a function: processor(p, effect, error, context).
 */
interface MviProcessor<TMessage> : (
    Processor<TMessage>,
    Effect,
    Throwable,
    CoroutineContext
) -> Unit
