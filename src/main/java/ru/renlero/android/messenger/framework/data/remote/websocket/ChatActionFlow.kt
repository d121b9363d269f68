/*
 * Wraps a flow of socket events so that collecting it routes every event through a
 * ChatActionCollector, which yields nullable chat actions.
 */
package ru.renlero.android.messenger.framework.data.remote.websocket

import app.chat2.ChatAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.renlero.android.messenger.framework.data.remote.mapper.ItemMapperHolder
import ru.renlero.android.messenger.framework.data.remote.models.SocketEventDTO

class ChatActionFlow(
    private val upstream: Flow<SocketEventDTO>,
    private val itemMapperHolder: ItemMapperHolder,
) : Flow<ChatAction?> {

    override suspend fun collect(collector: FlowCollector<ChatAction?>) {
        // A new collector is built on each collect call, so each subscriber gets its own adapter.
        upstream.collect(ChatActionCollector(collector, itemMapperHolder))
    }
}
