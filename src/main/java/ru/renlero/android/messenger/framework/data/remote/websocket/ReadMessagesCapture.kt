/*
 * Predicate that picks out the RPC response whose id equals the id it was built with.
 */
package ru.renlero.android.messenger.framework.data.remote.websocket

import ru.renlero.android.messenger.framework.data.remote.models.RpcResponseDTO

class ReadMessagesCapture(
    val id: String,
) {
    suspend fun matches(value: RpcResponseDTO): Boolean {
        return value.id == id
    }
}
