/*
 * Tests whether an RPC response carries the given request id, using plain equality.
 */
package ru.renlero.android.messenger.framework.data.remote.websocket

import ru.renlero.android.messenger.framework.data.remote.models.RpcResponseDTO

internal fun responseMatchesId(response: RpcResponseDTO, id: String): Boolean =
    response.id == id
