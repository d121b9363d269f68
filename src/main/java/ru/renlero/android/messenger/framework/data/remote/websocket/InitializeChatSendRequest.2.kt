/*
 * Runs the chat-initialisation request through initializeChatRequest under a 10,000 ms limit and
 * returns its Result.
 */
package ru.renlero.android.messenger.framework.data.remote.websocket

import kotlinx.coroutines.withTimeoutOrNull
import result.Result
import ru.renlero.android.messenger.framework.data.remote.models.RpcResponseDTO
import ru.renlero.android.messenger.framework.data.remote.models.WebSocketRequestDTO

class InitializeChatSendRequest(
    private val tag: String,
    private val source: MessengerWebSocketDataSource,
    private val webSocketRequest: WebSocketRequestDTO,
) {
    suspend operator fun invoke(): Result<RpcResponseDTO> {
        // A timed-out request yields the Unknown failure
        return withTimeoutOrNull(10000L) {
            // Any Result this call produces, success or failure, is passed through unchanged; only
            // the null returned on timeout is replaced.
            initializeChatRequest(tag, source, webSocketRequest)
        }
            ?: Result.Failure.Unknown
    }
}
