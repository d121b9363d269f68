/*
 * Base for handlers that turn one effect into a flow of message results within the caller's
 * coroutine scope; handle may return null instead of a flow.
 */
package app.mvi2

import app.mvi.MessageResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

abstract class EffectHandler<out TMessage, TEffect : Effect> : EffectEmitter {
    abstract suspend fun handle(
        scope: CoroutineScope,
        effect: TEffect,
    ): Flow<MessageResult<out TMessage>>?

}
