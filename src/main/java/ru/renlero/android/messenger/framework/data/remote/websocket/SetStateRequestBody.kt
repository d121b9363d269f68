/*
 * Sends the raw tag text over webSocket and returns the response matched to the request's id, with
 * a short optional pause after sending.
 */
package ru.renlero.android.messenger.framework.data.remote.websocket

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import result.RequestResult
import ru.renlero.android.messenger.framework.data.remote.models.WebSocketRequestDTO
import timber.log.Timber

internal suspend fun MessengerWebSocketDataSource.sendRequestBody(
    tag: String,
    send: WebSocketRequestDTO,
): RequestResult<*> = coroutineScope {
    // Start listening for the response before the request goes out.
    val deferred = async {
        awaitResponse(send)
    }

    Timber.d("sendRequest: $tag")
    // Only an explicit false aborts; a null webSocket falls through to waiting on the response.
    if (webSocket?.send(tag) == false) {
        // Cancelling the listener lets coroutineScope finish instead of waiting for a reply to a
        // request that was never sent.
        deferred.cancel()
        return@coroutineScope RequestResult.Failure.SendError(0)
    }

    // The 50 ms pause runs only when isSendDelayRequired says so.
    if (MessengerWebSocketDataSource.isSendDelayRequired()) {
        delay(50)
    }

    return@coroutineScope deferred.await()
}
