/*
 * Adapts socket events into chat actions by acting as the collector of an upstream flow: each
 * value is converted inside emit with the current item mapper, and the result, null included, goes
 * to the wrapped downstream collector, one emission per event in arrival order.
 */
package ru.renlero.android.messenger.framework.data.remote.websocket

import app.chat2.ChatAction
import kotlinx.coroutines.flow.FlowCollector
import ru.renlero.android.messenger.framework.data.remote.mapper.ItemMapperHolder
import ru.renlero.android.messenger.framework.data.remote.models.PlaceDTO
import ru.renlero.android.messenger.framework.data.remote.models.SocketEventDTO
import ru.renlero.android.messenger.framework.data.remote.models.items.ModelTypeDTO
import ru.renlero.android.messenger.framework.presentation.models.Place
import timber.log.Timber

/**
 * Maps each socket event to a chat action; events that cannot be mapped are emitted as null.
 */
class ChatActionCollector<T>(
    private val collector: FlowCollector<ChatAction?>,
    private val itemMapperHolder: ItemMapperHolder,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Callers must send SocketEventDTO values; anything else fails this cast.
        val event = value as SocketEventDTO
        // itemMapper is read from the holder on every event, and with lets mapBlock resolve on it.
        val action = with(itemMapperHolder.itemMapper) {
            when (event) {
                is SocketEventDTO.AddItem -> {
                    val (item, place, afterId) = event.model
                    // If mapBlock returns null, let is skipped and the whole AddItem action is
                    // null.
                    mapBlock(item)?.let {
                        // The when has no else branch, so each new PlaceDTO value needs a branch
                        // here.
                        val choicePlace = when (place) {
                            PlaceDTO.CHATS -> Place.CHATS
                            PlaceDTO.MESSAGES -> Place.MESSAGES
                            PlaceDTO.FOOTER -> Place.FOOTER
                            PlaceDTO.GROUP -> Place.GROUP
                        }
                        ChatAction.AddItem(
                            it,
                            choicePlace,
                            afterId,
                        )
                    }
                }

                is SocketEventDTO.PinItems -> {
                    // Unmappable messages are dropped, so this branch never yields null, though
                    // the pinned list may be empty.
                    val blocks = event.model.items
                        .filter { it.type == ModelTypeDTO.MESSAGE }
                        .mapNotNull { mapBlock(it) }
                    ChatAction.PinMessages(blocks)
                }

                is SocketEventDTO.ResetCache -> {
                    ChatAction.Idle
                }

                is SocketEventDTO.UpdateItem -> {
                    mapBlock(event.model.item)?.let {
                        ChatAction.UpdateBlock(it)
                    }
                }

                is SocketEventDTO.RemoveItem -> {
                    val (id) = event.model
                    ChatAction.RemoveItem(id)
                }

                is SocketEventDTO.UserIsTyping -> ChatAction.UserIsTyping()
            }
        }
        // Null is logged but still emitted, so downstream sees one value per event.
        if (action == null) {
            Timber.e("Failed to map event $event")
        }
        collector.emit(action)
    }
}
