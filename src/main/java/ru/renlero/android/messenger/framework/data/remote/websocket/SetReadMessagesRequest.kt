/*
 * Runs setReadMessagesBody with a ten-second limit, so a reply that never arrives ends as
 * RequestResult.Failure.Timeout.
 */
package ru.renlero.android.messenger.framework.data.remote.websocket

import kotlinx.coroutines.withTimeoutOrNull
import result.RequestResult
import ru.renlero.android.messenger.framework.data.remote.models.WebSocketRequestDTO

internal suspend fun MessengerWebSocketDataSource.setReadMessagesRequest(
    tag: String,
    send: WebSocketRequestDTO,
): RequestResult<*> {
    // The limit is 10000 ms; when it expires, the body is cancelled and the null result maps to
    // Timeout.
    return withTimeoutOrNull<RequestResult<*>>(10000) {
        setReadMessagesBody(tag, send)
    }
        ?: RequestResult.Failure.Timeout
}
