/*
 * Sends a request over the data source's web socket and waits for its reply, using a listener
 * started as a child of the given scope. If the send is rejected, the listener is cancelled and
 * Result.Failure.Error(0) is returned in place of a reply. With no socket, nothing is sent and the
 * call still waits on the listener.
 */
package ru.renlero.android.messenger.framework.data.remote.websocket

import common.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import ru.renlero.android.messenger.framework.data.remote.models.WebSocketRequestDTO
import timber.log.Timber

class ReadMessagesSender(
    val tag: String,
    val source: MessengerWebSocketDataSource,
    val request: WebSocketRequestDTO,
) {
    suspend fun invokeSuspend(scope: CoroutineScope): Any? {
        // Listening for the response starts before the request is sent
        val deferredResponse = scope.async { ReadMessagesResponse(source, request).fetch() }
        Timber.a.a(tag + "sendRequest: ")
        val webSocket = source.webSocket
        if (webSocket != null) {
            // A false result from send counts as failure, so the waiting listener is cancelled
            // rather than left running.
            if (!webSocket.send("$tag")) {
                deferredResponse.cancel()
                return Result.Failure.Error(0)
            }
        }
        // The 50 ms pause happens only when shouldDelay() allows it, and always before the reply
        // is awaited.
        if (MessengerWebSocketDataSource.shouldDelay()) {
            delay(50L)
        }
        return deferredResponse.await()
    }
}
