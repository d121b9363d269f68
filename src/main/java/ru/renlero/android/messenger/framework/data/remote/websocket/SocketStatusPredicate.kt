package ru.renlero.android.messenger.framework.data.remote.websocket

/**
 * Проверяет, завершает ли статус ожидание результата подключения сокета.
 */
internal fun isStatusFinal(status: SocketStatus): Boolean {
    // Connected and Failed both end the wait; every other status keeps waiting.
    return status is SocketStatus.Connected || status is SocketStatus.Failed
}
