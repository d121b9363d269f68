/*
 * Replaces the state's chat blocks wholesale with the given group list, and leaves the UI blocks
 * and the id map as they were.
 */
package ru.renlero.android.messenger.framework.presentation.chatlist.viewmodel

import app.chat2.ChatBlock
import ru.renlero.android.messenger.framework.presentation.chatlist.ChatListState

internal class AddToGroupsReducer (
    private val groups: List<ChatBlock>
) : (ChatListState) -> ChatListState {
    override fun invoke(state: ChatListState): ChatListState {
        return state.copy(chatBlocks = groups)
    }
}
