/*
 * Caps sendRequestAsync at 10000 ms and reports expiry as Result2.Failure.Timeout.
 */
package ru.renlero.android.messenger.framework.data.remote.websocket

import kotlinx.coroutines.withTimeoutOrNull
import app.uikit.util.Result2
import ru.renlero.android.messenger.framework.data.remote.models.WebSocketRequestDTO
import ru.renlero.android.messenger.framework.data.requests.InitializeChatResponseDTO

suspend fun sendRequestWithTimeout(
    request: String,
    source: MessengerWebSocketDataSource,
    dto: WebSocketRequestDTO
): Result2<InitializeChatResponseDTO> {
    // The timeout block gives sendRequestAsync its CoroutineScope, so expiry also cancels its
    // waiting child. The call itself never returns null, so null here only means timeout.
    return withTimeoutOrNull(10000L) {
        sendRequestAsync(request, source, dto)
    } ?: Result2.Failure.Timeout
}
