/*
 * Sends a request over the socket and waits for its decoded reply, which SendMessageResponse
 * obtains in a child coroutine of the caller's scope.
 */
package ru.renlero.android.messenger.framework.data.remote.websocket

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import result.Result
import ru.renlero.android.messenger.framework.data.remote.models.WebSocketRequestDTO
import ru.renlero.android.messenger.framework.data.requests.SendMessagesResponseDTO
import timber.log.Timber

class SendMessageRequestRunner(
    private val tag: String,
    private val source: MessengerWebSocketDataSource,
    private val webSocketRequest: WebSocketRequestDTO,
) {
    suspend fun execute(scope: CoroutineScope): Result<SendMessagesResponseDTO?> {
        val deferred = scope.async {
            val response = SendMessageResponse(source, webSocketRequest)
            response()
        }
        Timber.a("${tag}sendRequest: ")

        // Only a rejected send fails here; without a socket the response is still awaited
        if (source.webSocket()?.send(tag) == false) {
            // Cancelling matters because the child belongs to the caller's scope, which cannot
            // finish until its children do; left running, NotConnected would be returned only
            // after the reply arrived or the timeout expired.
            deferred.cancel()
            return Result.Failure.NotConnected(0)
        }
        // When needsDelay reports true, the coroutine pauses 50 ms before awaiting the reply.
        if (MessengerWebSocketDataSource.needsDelay()) delay(50)
        val result = deferred.await()
        return result
    }
}
