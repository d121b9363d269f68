/*
 * Waits on the shared message stream for the response whose id equals this request's id, then
 * parses it as an InitializeChatResponseDTO result.
 */
package ru.renlero.android.messenger.framework.data.remote.websocket

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import app.uikit.util.Result2
import ru.renlero.android.messenger.framework.data.remote.models.WebSocketRequestDTO
import ru.renlero.android.messenger.framework.data.requests.InitializeChatResponseDTO

internal suspend fun awaitResponse(
    source: MessengerWebSocketDataSource,
    dto: WebSocketRequestDTO
): Result2<InitializeChatResponseDTO> {
    val requestId = dto.request.id

    // Messages without a response are dropped. first stops at the first match and throws
    // NoSuchElementException if the stream ends without one.
    val response = source.messages
        .map { it.payload.response }
        .filterNotNull()
        .first { it.id == requestId }

    return source.responseParser.parse(response, InitializeChatResponseDTO::class.java)
}
