/*
 * Holds the coroutine scope and state holder shared by chat list view models; state2 reads the
 * holder's current state value.
 */
package ru.renlero.android.messenger.framework.presentation.chatlist.viewmodel

import kotlinx.coroutines.CoroutineScope
import ru.renlero.android.messenger.framework.presentation.chatlist.ChatListState
import state.StateHolder

abstract class BaseReducerViewModel {

    /**
     * Both lateinit fields must be assigned before use, or reading them or state2 throws.
     */
    lateinit var scope: CoroutineScope
    lateinit var reducer: StateHolder<ChatListState>

    val state2: ChatListState
        get() = reducer.state.value
}
