/*
 * Turns an effect failure into a message by wrapping the throwable together with the failed effect
 * and feeding it back to the processor.
 */
package app.effects

import app.effects2.EffectErrorMsg
import app.mvi2.Effect
import app.mvi2.MviProcessor
import ru.renlero.o3tea.core.Processor
import kotlin.coroutines.CoroutineContext

class ErrorEffectHandler : MviProcessor {
    override fun invoke(processor: Processor, effect: Effect<*>, e: Throwable, context: CoroutineContext) {
        processor.process(EffectErrorMsg(e, effect))
    }
}
