/*
 * Suspends until the web socket emits its first Connected event, then runs the chat initialization
 * use case once. A Failure result is only logged at debug level.
 */
package ru.renlero.android.messenger.framework.presentation.messenger

import kotlinx.coroutines.flow.first
import ru.renlero.android.messenger.framework.data.remote.websocket.WebSocketEvent
import timber.log.Timber
import app.uikit.util.Result2

internal suspend fun MessengerViewModel.initializeChatOnSocketConnection() {
    webSocketDataSource.events().first {
        it is WebSocketEvent.Connected
    }
    val result = initializeChatUseCase()
    if (result is Result2.Failure) {
        Timber.d("InitializeChat Failed $result")
    }
}
