/*
 * Sends a get-chats request over the websocket and waits up to ten seconds for its answer. The
 * answer is the RPC response on the source's event stream whose id equals the DTO's request id,
 * and it is decoded as GetChatsResponseDTO. The listener is started before the send, and the call
 * ends in Timeout, Unavailable or the decoded result.
 */
package ru.renlero.android.messenger.framework.data.remote.websocket

import domain.Result
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withTimeoutOrNull
import ru.renlero.android.messenger.framework.data.remote.models.WebSocketRequestDTO
import ru.renlero.android.messenger.framework.data.requests.GetChatsResponseDTO
import timber.log.Timber

internal class GetChatsSendRequest(
    private val requestId: String,
    private val source: MessengerWebSocketDataSource,
    private val dto: WebSocketRequestDTO,
) {
    suspend fun execute(): Result {
        return withTimeoutOrNull(10000L) {
            // Responses are matched by dto.request.id, not by requestId, and messages without an
            // RPC response are skipped.
            val result = async {
                val result = source.events
                    .map { it.payload.rpcResponse }
                    .filterNotNull()
                    .first { it.id == dto.request.id }
                source.json.decode(result, GetChatsResponseDTO::class.java)
            }
            Timber.d("${requestId}sendRequest: ")

            // Only an explicit send failure aborts; a missing socket still waits for the response
            val successfullySent = source.webSocket()?.send(requestId)
            if (successfullySent == false) {
                // Without this cancel, the enclosing timeout scope would keep waiting for the
                // listener until the limit ran out, and the call would return Timeout instead of
                // Unavailable.
                result.cancel()
                return@withTimeoutOrNull Result.Failure.Unavailable(0)
            }
            if (MessengerWebSocketDataSource.shouldDelay()) {
                delay(50L)
            }
            // If no matching response ever arrives, the ten-second limit turns the result into
            // Result.Failure.Timeout.
            result.await()
        } ?: Result.Failure.Timeout
    }
}
