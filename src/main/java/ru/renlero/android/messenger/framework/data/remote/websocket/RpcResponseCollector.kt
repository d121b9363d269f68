/*
 * Pulls the RPC response out of each websocket message's payload and forwards it to a collector
 * that accepts null.
 */
package ru.renlero.android.messenger.framework.data.remote.websocket

import kotlinx.coroutines.flow.FlowCollector
import ru.renlero.android.messenger.framework.data.remote.models.RpcResponseDTO
import ru.renlero.android.messenger.framework.data.remote.models.WebSocketMessageDTO

class RpcResponseCollector<T>(
    private val collector: FlowCollector<RpcResponseDTO?>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Values must be WebSocketMessageDTO; anything else fails this cast.
        val webSocketMessage = value as WebSocketMessageDTO
        val result = webSocketMessage.payload.response
        collector.emit(result)
    }
}
