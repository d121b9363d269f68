/*
 * Wraps a flow of socket event lists so that each collection passes the downstream collector
 * through a fresh EventListCollector.
 */
package ru.renlero.android.messenger.framework.data.remote.websocket

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.renlero.android.messenger.framework.data.remote.models.SocketEventDTO

class EventListFlow(
    private val upstream: Flow<List<SocketEventDTO>>,
) : Flow<List<SocketEventDTO>> {

    override suspend fun collect(collector: FlowCollector<List<SocketEventDTO>>) {
        upstream.collect(EventListCollector(collector))
    }
}
