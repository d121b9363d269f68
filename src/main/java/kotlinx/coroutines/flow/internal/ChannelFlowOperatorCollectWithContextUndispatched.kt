package kotlinx.coroutines.flow.internal

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.FlowCollector

/**
 * Runs flowCollect through a suspend lambda invoked directly in the caller's coroutine.
 */
internal suspend fun <S, T> ChannelFlowOperator<S, T>.collectWithContextUndispatched(
    collector: FlowCollector<T>,
    newContext: CoroutineContext
) {
    val block: suspend (FlowCollector<T>) -> Unit = { flowCollect(it) }
    block(collector)
}
