package ru.renlero.android.messenger.framework.presentation.chatlist.viewmodel

import androidx.lifecycle.LifecycleObserver
import events.AlertEventDispatcher
import kotlinx.coroutines.flow.StateFlow
import ru.renlero.android.messenger.framework.presentation.chatlist.ChatListState
import ru.renlero.android.messenger.framework.presentation.common.view.recycler.BlockCallbacks

/**
 * The chat list's view model as its screen sees it.
 */
interface ChatListViewModel {
    /** Starts and stops the list's socket work with the screen. */
    fun getLifecycleObserver(): LifecycleObserver

    /** The dispatcher the list's blocks send their events to. */
    fun getViewMapper(): AlertEventDispatcher

    /** Told when the end of the list shows, to load the next page. */
    fun getRecyclerDelegate(): BlockCallbacks

    fun getUiEvents(): StateFlow<ChatListState>

    fun onBlocksDestroyed()

    fun onChatOpened()
}
