package kotlinx.coroutines.flow.internal

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.FlowCollector

/**
 * Runs flowCollect in newContext without dispatching, while the collector still gets each value
 * in the caller's context.
 */
internal suspend fun <S, T> ChannelFlowOperator<S, T>.collectWithContextUndispatched(
    collector: FlowCollector<T>,
    newContext: CoroutineContext
) {
    val block: suspend (FlowCollector<T>) -> Unit = { flowCollect(it) }
    withContextUndispatched(newContext, collector.withUndispatchedContextCollector(coroutineContext), block = block)
}
