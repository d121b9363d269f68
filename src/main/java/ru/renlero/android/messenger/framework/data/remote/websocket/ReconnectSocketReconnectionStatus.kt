/*
 * Suspends until the data source's awaitReconnect returns, then hands back that reconnection
 * status.
 */
package ru.renlero.android.messenger.framework.data.remote.websocket

internal class ReconnectSocketReconnectionStatus(
    private val source: MessengerWebSocketDataSource,
) {
    suspend operator fun invoke(): SocketReconnectionStatus {
        return source.awaitReconnect()
    }
}
