/*
 * Waits on the data source's socket messages for the first non-null payload response whose id
 * equals the request's id, and parses it into type T. Making the function inline with a reified T
 * lets T::class.java name the concrete target class.
 */
package ru.renlero.android.messenger.framework.data.remote.websocket

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import ru.renlero.android.messenger.framework.data.remote.models.WebSocketRequestDTO

class SendRequestResponse(
    val source: MessengerWebSocketDataSource,
    val request: WebSocketRequestDTO,
) {
    suspend inline fun <reified T> invokeSuspend(): Any? {
        val id = request.request.id
        return source.parser.parse(
            source.socketMessages.map { it.payload.response }.filterNotNull().first {
                it.id == id
            },
            T::class.java
        )
    }
}
