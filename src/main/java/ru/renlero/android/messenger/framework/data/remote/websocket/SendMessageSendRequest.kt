/*
 * Bounds a send-message request to 10,000 ms and returns the runner's Result unchanged if it
 * finishes in time.
 */
package ru.renlero.android.messenger.framework.data.remote.websocket

import kotlinx.coroutines.withTimeoutOrNull
import result.Result
import ru.renlero.android.messenger.framework.data.remote.models.WebSocketRequestDTO
import ru.renlero.android.messenger.framework.data.requests.SendMessagesResponseDTO

class SendMessageSendRequest(
    private val tag: String,
    private val source: MessengerWebSocketDataSource,
    private val webSocketRequest: WebSocketRequestDTO,
) {
    suspend operator fun invoke(): Result<SendMessagesResponseDTO?> {
        // A timed-out request yields the Unknown failure
        return withTimeoutOrNull(10000L) {
            // Passing the timeout block's scope makes the runner's async child part of it, so the
            // timeout also cancels the pending wait for the reply.
            SendMessageRequestRunner(tag, source, webSocketRequest).execute(this)
        }
            ?: Result.Failure.Unknown
    }
}
