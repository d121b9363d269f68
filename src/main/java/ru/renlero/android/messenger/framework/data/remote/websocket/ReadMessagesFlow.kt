/*
 * Presents an untyped shared flow as a flow of RPC responses by collecting the upstream through
 * ReadMessagesEmitter, which turns each item into its payload response.
 */
package ru.renlero.android.messenger.framework.data.remote.websocket

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import ru.renlero.android.messenger.framework.data.remote.models.RpcResponseDTO

class ReadMessagesFlow(upstream: SharedFlow<*>) : Flow<RpcResponseDTO?> {
    val upstream: Flow<Any?> = upstream

    override suspend fun collect(collector: FlowCollector<RpcResponseDTO?>) {
        upstream.collect(ReadMessagesEmitter(collector))
    }
}
