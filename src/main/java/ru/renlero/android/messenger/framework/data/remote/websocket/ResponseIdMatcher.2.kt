/*
 * Pairs an RPC response with its request by exact string equality of the response id and
 * requestId.
 */
package ru.renlero.android.messenger.framework.data.remote.websocket

import ru.renlero.android.messenger.framework.data.remote.models.RpcResponseDTO

class ResponseIdMatcher(
    private val requestId: String,
) {
    suspend operator fun invoke(response: RpcResponseDTO): Boolean {
        return response.id == requestId
    }
}
