package app.mvi2

import app.mvi.MessageResult
import kotlinx.coroutines.d0_2
import kotlinx.coroutines.flow.Flow

/**
 * TMessage is out, so a handler of String messages also fits EffectHandler<Any, TEffect>.
 */
internal abstract class EffectHandler<out TMessage : Any, TEffect : Effect> : EffectEmitter {
    abstract suspend fun handle(
        scope: d0_2,
        effect: TEffect,
    ): Flow<MessageResult<out TMessage>>

}
