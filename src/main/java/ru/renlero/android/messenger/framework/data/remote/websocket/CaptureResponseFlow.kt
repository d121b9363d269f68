/*
 * Adapts a stream of socket messages into a stream of RPC responses by collecting the source
 * through CaptureResponseMapCollector, so that messages carrying no response are skipped.
 */
package ru.renlero.android.messenger.framework.data.remote.websocket

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.renlero.android.messenger.framework.data.remote.models.RpcResponseDTO
import ru.renlero.android.messenger.framework.data.remote.models.WebSocketMessageDTO

class CaptureResponseFlow(
    private val source: Flow<WebSocketMessageDTO>,
) : Flow<RpcResponseDTO> {
    override suspend fun collect(collector: FlowCollector<RpcResponseDTO>) {
        // The source is collected again on each collect call and the mapping collector is not
        // shared.
        source.collect(CaptureResponseMapCollector(collector))
    }
}
