/*
 * Produces a new chat list state in which only the UI block list changes: it gains the given
 * block, placed by the owner's sorted insertion.
 */
package ru.renlero.android.messenger.framework.presentation.chatlist.viewmodel

import app.chat2.ChatBlock
import ru.renlero.android.messenger.framework.presentation.chatlist.ChatListState

internal class AddItemReducer(
    private val owner: ChatListEventDelegateImpl,
    private val block: ChatBlock
) : (ChatListState) -> ChatListState {
    override fun invoke(state: ChatListState): ChatListState {
        // Working on a mutable copy leaves the incoming state's list untouched while the transform
        // inserts into it.
        val newUiBlocks = state.uiBlocks.toMutableList().apply {
            AddItemTransform(owner, block).invoke(this)
        }
        return state.copy(
            uiBlocks = newUiBlocks
        )
    }
}
