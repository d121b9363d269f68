/*
 * Lets a collector of RPC responses receive raw socket messages: each value is cast to
 * WebSocketMessageDTO and only its payload response, possibly null, is passed on.
 */
package ru.renlero.android.messenger.framework.data.remote.websocket

import kotlinx.coroutines.flow.FlowCollector
import ru.renlero.android.messenger.framework.data.remote.models.RpcResponseDTO
import ru.renlero.android.messenger.framework.data.remote.models.WebSocketMessageDTO

class ReadMessagesEmitter<T>(
    val collector: FlowCollector<RpcResponseDTO?>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A value that is not a WebSocketMessageDTO makes the cast throw a ClassCastException.
        collector.emit((value as WebSocketMessageDTO).payload.response)
    }
}
