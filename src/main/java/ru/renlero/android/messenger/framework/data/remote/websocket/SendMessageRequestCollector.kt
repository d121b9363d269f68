/*
 * Emits the payload response of each WebSocket message downstream. Values must be
 * WebSocketMessageDTO instances, or the cast throws ClassCastException.
 */
package ru.renlero.android.messenger.framework.data.remote.websocket

import kotlinx.coroutines.flow.FlowCollector
import ru.renlero.android.messenger.framework.data.remote.models.RpcResponseDTO
import ru.renlero.android.messenger.framework.data.remote.models.WebSocketMessageDTO

class SendMessageRequestCollector<T>(
    private val downstream: FlowCollector<RpcResponseDTO?>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit((value as WebSocketMessageDTO).payload.response)
    }
}
