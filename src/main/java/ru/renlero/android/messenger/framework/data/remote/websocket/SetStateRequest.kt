/*
 * Wraps sendRequestBody in a ten-second limit and reports an expired wait as
 * RequestResult.Failure.Timeout.
 */
package ru.renlero.android.messenger.framework.data.remote.websocket

import kotlinx.coroutines.withTimeoutOrNull
import result.RequestResult
import ru.renlero.android.messenger.framework.data.remote.models.WebSocketRequestDTO

internal suspend fun MessengerWebSocketDataSource.setStateRequest(
    tag: String,
    send: WebSocketRequestDTO,
): RequestResult<*> {
    // After 10000 ms the body is cancelled and the null becomes Timeout.
    return withTimeoutOrNull<RequestResult<*>>(10000) {
        sendRequestBody(tag, send)
    }
        ?: RequestResult.Failure.Timeout
}
