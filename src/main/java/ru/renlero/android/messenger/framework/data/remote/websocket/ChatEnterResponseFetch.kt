/*
 * Suspends until the socket's response stream yields an RPC response with the same id as the
 * request, then parses that response into a ChatEnterResponseDTO through the source's json helper.
 */
package ru.renlero.android.messenger.framework.data.remote.websocket

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import ru.renlero.android.messenger.framework.data.requests.ChatEnterResponseDTO
import ru.renlero.android.messenger.framework.data.remote.models.WebSocketRequestDTO
import app.uikit.util.Result2

internal suspend fun fetchChatEnterResponse(
    source: MessengerWebSocketDataSource,
    dto: WebSocketRequestDTO,
): Result2<ChatEnterResponseDTO> {
    // Responses are matched by the request id.
    val executionId = dto.request.id

    // first stops collecting at the first match and suspends for as long as no matching id
    // arrives.
    val response = ChatEnterResponseFlow(source.responses)
        .filterNotNull()
        .first(matchesChatEnterId(executionId))

    // Parsing produces the Result2 that is handed back to sendChatEnterRequest.
    return source.json.parse(response, ChatEnterResponseDTO::class.java)
}
