/*
 * Declares what the chat list needs beyond the state's own dependencies: a lifecycle observer, an
 * alert event dispatcher, recycler block callbacks and a flow of UI events.
 */
package ru.renlero.android.messenger.framework.presentation.chatlist.viewmodel

import events.AlertEventDispatcher
import kotlinx.coroutines.flow.StateFlow
import ru.renlero.android.messenger.framework.presentation.chatlist.ChatListState
import ru.renlero.android.messenger.framework.presentation.common.view.recycler.BlockCallbacks

interface ChatListDependencies : ChatListState.Dependencies {

    val lifecycleObserver: ChatListLifecycleObserver

    val viewMapper: AlertEventDispatcher

    val recyclerDelegate: BlockCallbacks

    val uiEvents: StateFlow
}
