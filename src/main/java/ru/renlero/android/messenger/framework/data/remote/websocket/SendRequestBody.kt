/*
 * Runs SendRequestScope inside a new coroutineScope, so the response listener it starts is a child
 * that must finish or be cancelled before this call returns.
 */
package ru.renlero.android.messenger.framework.data.remote.websocket

import kotlinx.coroutines.coroutineScope
import ru.renlero.android.messenger.framework.data.remote.models.WebSocketRequestDTO

class SendRequestBody(
    val tag: String,
    val source: MessengerWebSocketDataSource,
    val request: WebSocketRequestDTO,
) {
    suspend inline fun <reified T> invokeSuspend(): Any? {
        return coroutineScope { SendRequestScope(tag, source, request).invokeSuspend<T>(this) }
    }
}
