/*
 * Collects block update events for the messenger view model and turns them into state changes,
 * action handling or a socket reset. Client events set bradeLinData or chatDetailData in
 * stateHolder, and these stay set until the BradeLinDataConsumed or ChatDetailDataConsumed
 * reducers clear them. Action events go to actionHandler. A reset zeroes the retry count and
 * disconnects the socket. The call suspends for as long as eventHolder.flow keeps emitting.
 */
package ru.renlero.android.messenger.framework.presentation.messenger

import actions.ClientAction
import kotlinx.coroutines.flow.collect
import ru.renlero.android.messenger.framework.navigation.action.MessengerActions
import ru.renlero.app.android.atoms.action.Action
import events.BlockUpdate

internal suspend fun MessengerViewModel.handleCommonMessengerEvents() {
    eventHolder.flow.collect { event ->
        when (event) {
            is BlockUpdate.ClientEvent -> {
                // Client actions other than BradeLin and ChatDetail are ignored here.
                when (val action = event.action) {
                    is ClientAction.BradeLin -> stateHolder.update {
                        it.copy(
                            bradeLinData = MessengerState.BradeLinData(
                                message = action.message,
                                iconRes = action.iconRes,
                                tintColor = action.tintColor
                            )
                        )
                    }
                    is ClientAction.ChatDetail -> stateHolder.update {
                        it.copy(
                            chatDetailData = MessengerState.ChatDetailData(
                                deeplink = action.deeplink,
                                chatId = action.chatId,
                                firstUnreadMsgId = action.firstUnreadMsgId
                            )
                        )
                    }
                    else -> Unit
                }
            }
            is BlockUpdate.ActionEvent -> {
                val eventAction = event.action

                // Refresh actions are not passed to actionHandler. Instead, eventHolder is set to
                // null.
                if (eventAction.action !is Action.Refresh) {
                    // An action whose actionId matches the id of any MessengerActions entry is
                    // left alone. Only non-matching actions reach actionHandler.
                    val isOneOfMessengerActions = MessengerActions.entries.find { messengerAction: MessengerActions ->
                        eventAction.actionId == messengerAction.id
                    }

                    if (isOneOfMessengerActions != null) {
                        // Действия мессенджера здесь не обрабатываются
                    } else {
                        actionHandler.handle(eventAction.action)
                    }
                } else {
                    eventHolder.set(null)
                }
            }
            is BlockUpdate.Reset -> {
                // retryCount is reached through the MessengerViewModel type rather than this
                // instance, so the reset applies to every instance.
                MessengerViewModel.retryCount = 0
                webSocketDataSource.disconnect()
            }
            else -> Unit
        }
    }
}
