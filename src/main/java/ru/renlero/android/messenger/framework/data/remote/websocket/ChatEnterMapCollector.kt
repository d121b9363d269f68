/*
 * Forwards each message's RPC response downstream and drops messages whose payload has no
 * response, so ChatEnterResponseFlow emits only non-null responses.
 */
package ru.renlero.android.messenger.framework.data.remote.websocket

import kotlinx.coroutines.flow.FlowCollector
import ru.renlero.android.messenger.framework.data.remote.models.RpcResponseDTO
import ru.renlero.android.messenger.framework.data.remote.models.WebSocketMessageDTO

class ChatEnterMapCollector<T>(
    private val downstream: FlowCollector<RpcResponseDTO>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Anything other than a WebSocketMessageDTO fails this cast with ClassCastException.
        val message = value as WebSocketMessageDTO
        message.payload.response?.let { downstream.emit(it) }
    }
}
