/*
 * Waits on the data source's response flow for the first non-null RPC response whose id matches
 * the request's id, then hands it to the parser with Any as the target type.
 */
package ru.renlero.android.messenger.framework.data.remote.websocket

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import ru.renlero.android.messenger.framework.data.remote.models.WebSocketRequestDTO

class ReadMessagesResponse(
    val source: MessengerWebSocketDataSource,
    val request: WebSocketRequestDTO,
) {
    suspend fun fetch(): Any? {
        val id = request.request.id
        // The call to first suspends until a matching response arrives and skips responses with
        // other ids.
        return source.parser.parseRpcResponse(
            ReadMessagesFlow(source.responseFlow).filterNotNull().first(ReadMessagesCapture(id)::matches),
            Any::class.java
        )
    }
}
