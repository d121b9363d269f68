/*
 * Turns a stream of WebSocket messages into a stream of their RPC responses: each collector is
 * wrapped in SendMessageRequestCollector, which emits each message's payload response, null
 * included.
 */
package ru.renlero.android.messenger.framework.data.remote.websocket

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.renlero.android.messenger.framework.data.remote.models.RpcResponseDTO
import ru.renlero.android.messenger.framework.data.remote.models.WebSocketMessageDTO

class FilteredResponses(
    private val upstream: Flow<WebSocketMessageDTO>,
) : Flow<RpcResponseDTO?> {
    override suspend fun collect(collector: FlowCollector<RpcResponseDTO?>) {
        upstream.collect(SendMessageRequestCollector(collector))
    }
}
