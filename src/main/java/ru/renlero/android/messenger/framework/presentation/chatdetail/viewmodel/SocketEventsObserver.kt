/*
 * Follows socket events for the messages place of whichever chat is current and applies each event
 * to the view model's lists. flatMapLatest restarts the socket subscription whenever
 * userContextProvider.chatId emits and drops the previous chat's stream. Added and updated blocks
 * are routed by the message status read from the block's items. Sending blocks take the local
 * pending path, Sent blocks go into updateMessageEvent, and other statuses are ignored.
 */
package ru.renlero.android.messenger.framework.presentation.chatdetail.viewmodel

import app.chat2.ChatAction
import app.chat2.ChatBlock
import chatblocks.MessageIncomeEvent
import chatblocks.messageId
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.flatMapLatest
import ru.renlero.android.messenger.framework.presentation.models.Place
import status.MessageStatus

@OptIn(ExperimentalCoroutinesApi::class)
internal suspend fun ChatViewModelImpl.observeSocketEvents() {
    val loadPlacesWithChatId = userContextProvider.chatId.flatMapLatest { chatId ->
        getSocketEventsUseCase.execute(arrayOf(Place.MESSAGES), chatId)
    }
    loadPlacesWithChatId.collect { event: ChatAction ->
        when (event) {
            is ChatAction.AddItem -> {
                when (ListEnds.D1(event.item.items).status) {
                    MessageStatus.Sending -> {
                        val isSameLocalIds: (ChatBlock) -> Boolean = {
                            it.isSameWidgetGroup(event.item)
                        }
                        // A Sending block is emitted only when no listed item shares its message
                        // id or its widget group. This keeps a message that is already shown
                        // locally from being added twice.
                        val showAppBar = listItems.firstOrNull {
                            it.messageId() == event.item.messageId() || isSameLocalIds(it)
                        }
                        if (showAppBar == null) {
                            _updateItemEvent.emitItem(event.item)
                            // While a pretend result is in progress, the new block is also
                            // processed as a fake income event that is not from the user.
                            if (pendingMessagesController.isPretendResultInProgress) {
                                processMessageIncomeItems(
                                    event = MessageIncomeEvent.Fake(isFromUser = false),
                                    items = listOf(event.item),
                                )
                            }
                        }
                    }

                    MessageStatus.Sent -> {
                        updateMessageEvent.addItems(event.item)
                    }

                    else -> {}
                }
            }

            is ChatAction.UpdateBlock -> {
                when (ListEnds.D1(event.item.items).status) {
                    MessageStatus.Sending -> {
                        // Sending updates go through tryProcessMessageItem, while Sent updates
                        // replace the item in updateMessageEvent directly.
                        tryProcessMessageItem {
                            updateMessage(event.item)
                        }
                    }

                    MessageStatus.Sent -> {
                        updateMessageEvent.updateItem(event.item)
                    }

                    else -> {}
                }
            }

            is ChatAction.RemoveItem -> {
                var shouldUpdateList = false
                tryProcessMessageItem {
                    removeWidgetById(shouldUpdateList, event.id)
                }

                // This removal runs outside tryProcessMessageItem, after the widget removal step.
                updateMessageEvent.removeItem(event.id)
            }

            is ChatAction.PinMessages -> {
                TODO("[ANDROID-14376]")
            }

            else -> {}
        }
    }
}
