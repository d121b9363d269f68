/*
 * Adapts a collector of event lists so it can collect websocket messages, passing on each
 * message's payload events list unchanged.
 */
package ru.renlero.android.messenger.framework.data.remote.websocket

import kotlinx.coroutines.flow.FlowCollector
import ru.renlero.android.messenger.framework.data.remote.models.SocketEventDTO
import ru.renlero.android.messenger.framework.data.remote.models.WebSocketMessageDTO

class GetEventsMapCollector(private val collector: FlowCollector<List<SocketEventDTO>>) :
    FlowCollector<WebSocketMessageDTO> {
    override suspend fun emit(value: WebSocketMessageDTO) {
        val events = value.payload.events
        collector.emit(events)
    }
}
