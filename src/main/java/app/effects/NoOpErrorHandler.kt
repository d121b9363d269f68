/*
 * Handles message processing failures by dropping them, leaving the processor, message and context
 * untouched.
 */
package app.effects

import app.mvi.MessageEffect
import ru.renlero.o3tea.core.Processor
import kotlin.coroutines.CoroutineContext

class NoOpErrorHandler : MessageEffect {
    // Message errors are ignored.
    override fun invoke(processor: Processor, msg: Any, e: Throwable, context: CoroutineContext) {
    }
}
