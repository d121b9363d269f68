/*
 * Builds a suspending predicate that accepts responses whose id equals the given id.
 */
package ru.renlero.android.messenger.framework.data.remote.websocket

import ru.renlero.android.messenger.framework.data.remote.models.RpcResponseDTO

internal fun matchesResponseId(id: String): suspend (RpcResponseDTO) -> Boolean {
    return { it.id == id }
}
