/*
 * Exposes the response part of websocket messages as a flow: collecting it collects the upstream
 * once through a fresh RpcResponseCollector, and fetchMessages then filters its output by id.
 */
package ru.renlero.android.messenger.framework.data.remote.websocket

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.renlero.android.messenger.framework.data.remote.models.RpcResponseDTO
import ru.renlero.android.messenger.framework.data.remote.models.WebSocketMessageDTO

class RpcResponseFlow(
    private val upstream: Flow<WebSocketMessageDTO>,
) : Flow<RpcResponseDTO?> {
    override suspend fun collect(collector: FlowCollector<RpcResponseDTO?>) {
        upstream.collect(RpcResponseCollector(collector))
    }
}
