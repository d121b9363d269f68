package ru.renlero.android.messenger.framework.data.remote.websocket

/**
 * State of the chat socket: not open, open, or failed (with the cause).
 */
sealed class SocketStatus {
    object Disconnected : SocketStatus()

    object Connected : SocketStatus()

    data class Failed(val cause: Throwable?) : SocketStatus()
}
