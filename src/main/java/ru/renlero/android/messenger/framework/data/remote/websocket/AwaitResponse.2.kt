/*
 * Suspends until a message on socketMessages carries a response whose id equals the request's id,
 * then converts that payload into a RequestResult through responseMapper.
 */
package ru.renlero.android.messenger.framework.data.remote.websocket

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import result.RequestResult
import ru.renlero.android.messenger.framework.data.remote.models.WebSocketRequestDTO

internal suspend fun MessengerWebSocketDataSource.awaitResponse(send: WebSocketRequestDTO): RequestResult<*> {
    val id = send.request.id
    // Messages without a response are dropped; first stops collecting at the first id match and
    // otherwise keeps suspending.
    val payload = socketMessages
        .map { it.payload.response }
        .filterNotNull()
        .first { it.id == id }

    return responseMapper.map(payload, Any::class.java)
}
