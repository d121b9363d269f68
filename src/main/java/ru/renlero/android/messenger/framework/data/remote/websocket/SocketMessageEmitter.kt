/*
 * Publishes each incoming socket message to socketMessages, where awaitResponse looks for matching
 * response ids.
 */
package ru.renlero.android.messenger.framework.data.remote.websocket

import ru.renlero.android.messenger.framework.data.remote.models.WebSocketMessageDTO

internal suspend fun MessengerWebSocketDataSource.emitSocketMessage(message: WebSocketMessageDTO) {
    socketMessages.emit(message)
}
