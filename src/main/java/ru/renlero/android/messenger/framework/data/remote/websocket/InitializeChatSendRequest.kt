/*
 * Sends one raw request and returns the parsed response matched to it by id. The waiter starts
 * before the text is sent. A refused send cancels the waiter and yields SendFailed.
 */
package ru.renlero.android.messenger.framework.data.remote.websocket

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import app.uikit.util.Result2
import ru.renlero.android.messenger.framework.data.remote.models.WebSocketRequestDTO
import ru.renlero.android.messenger.framework.data.requests.InitializeChatResponseDTO
import timber.log.Timber

internal suspend fun CoroutineScope.initializeChatSendRequest(
    request: String,
    source: MessengerWebSocketDataSource,
    dto: WebSocketRequestDTO
): Result2<InitializeChatResponseDTO> {
    // This waiter is a child of the caller's scope, so cancelling that scope also stops the wait.
    val deferred = async {
        awaitResponse(source, dto)
    }

    Timber.d("${request}sendRequest: ")

    // A missing socket does not count as a failed send.
    if (source.socket()?.send(request) == false) {
        // Without cancelling, the waiter would stay suspended on the stream after the early
        // return.
        deferred.cancel()
        return Result2.Failure.SendFailed(0)
    }

    if (MessengerWebSocketDataSource.isDelayEnabled) {
        delay(50)
    }

    return deferred.await()
}
