/*
 * Sends a chat-enter request over the socket and waits for the matching response. The wait is
 * started as a child coroutine through fetchChatEnterResponse before the send is attempted. If the
 * socket rejects the send, the wait is cancelled and a failure is returned.
 */
package ru.renlero.android.messenger.framework.data.remote.websocket

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import ru.renlero.android.messenger.framework.data.remote.models.WebSocketRequestDTO
import ru.renlero.android.messenger.framework.data.requests.ChatEnterResponseDTO
import app.uikit.util.Result2
import timber.log.Timber

internal suspend fun CoroutineScope.sendChatEnterRequest(
    requestId: String,
    source: MessengerWebSocketDataSource,
    dto: WebSocketRequestDTO,
): Result2<ChatEnterResponseDTO> {
    // The child starts before the send, and its result becomes this function's result.
    val responseDeferred = async { fetchChatEnterResponse(source, dto) }

    Timber.Forest.a("${requestId}sendRequest: ")
    // isSent is null when there is no socket and false when the socket rejects the send.
    val isSent = source.webSocket?.send(requestId)

    // Only a rejected send fails; without a socket the response is still awaited
    if (isSent == false) {
        // Cancelling the child ends its collection, so the enclosing scope does not keep waiting
        // on it.
        responseDeferred.cancel()
        return Result2.Failure.Error(0)
    }

    if (MessengerWebSocketDataSource.needsDelay()) {
        // Short pause before awaiting the response
        delay(50)
    }

    // Suspends until a response with a matching id arrives, with no timeout.
    return responseDeferred.await()
}
