/*
 * Runs the chat-enter request on the websocket data source with a ten-second limit, and returns
 * Result.Failure.Timeout instead of throwing if the limit expires.
 */
package ru.renlero.android.messenger.framework.data.remote.websocket

import domain.Result
import kotlinx.coroutines.withTimeoutOrNull
import ru.renlero.android.messenger.framework.data.remote.models.WebSocketRequestDTO

class ChatEnterSendRequest(
    private val requestId: String,
    private val source: MessengerWebSocketDataSource,
    private val dto: WebSocketRequestDTO,
) {
    suspend fun execute(): Result = withTimeoutOrNull(10000L) {
        source.chatEnterRequest(requestId, dto)
    } ?: Result.Failure.Timeout
}
