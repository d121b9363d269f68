/*
 * Suspends until the RPC response whose id equals the request's id arrives, then converts it into
 * a messages response.
 */
package ru.renlero.android.messenger.framework.data.remote.websocket

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import ru.renlero.android.messenger.framework.data.remote.models.WebSocketRequestDTO
import ru.renlero.android.messenger.framework.data.requests.GetMessagesResponseDTO

/**
 * first stops collecting at the match and throws NoSuchElementException if the messages end
 * without one.
 */
internal suspend fun MessengerWebSocketDataSource.fetchMessages(
    request: WebSocketRequestDTO,
): GetMessagesResponseDTO =
    RpcResponseFlow(socketMessages)
        .filterNotNull()
        .first { responseMatchesId(it, request.request.id) }
        .let { responseConverter.convert(it, GetMessagesResponseDTO::class.java) }
