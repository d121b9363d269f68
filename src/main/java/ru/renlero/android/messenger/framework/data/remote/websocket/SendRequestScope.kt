package ru.renlero.android.messenger.framework.data.remote.websocket

import result.RequestResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import ru.renlero.android.messenger.framework.data.remote.models.WebSocketRequestDTO
import timber.log.Timber

class SendRequestScope(
    val tag: String,
    val source: MessengerWebSocketDataSource,
    val request: WebSocketRequestDTO,
) {
    suspend inline fun <reified T> invokeSuspend(scope: CoroutineScope): Any? {
        // Listening for the response starts before the request is sent: the listener runs at once up
        // to its subscription, so an answer that comes back quickly is not missed.
        val deferredResponse = scope.async(start = CoroutineStart.UNDISPATCHED) { SendRequestResponse(source, request).invokeSuspend<T>() }
        Timber.d(tag + "sendRequest: ")
        val webSocket = source.webSocket
        if (webSocket != null) {
            // Without a socket nothing is sent, yet the call still waits for a matching response.
            if (!webSocket.send(tag)) {
                // A refused send returns an error without waiting for the response.
                deferredResponse.cancel()
                return RequestResult.Failure.SendError(0)
            }
        }
        if (MessengerWebSocketDataSource.shouldDelay()) {
            delay(50L)
        }
        return deferredResponse.await()
    }
}
