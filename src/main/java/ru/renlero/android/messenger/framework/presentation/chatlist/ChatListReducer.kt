package ru.renlero.android.messenger.framework.presentation.chatlist

import models.itemKey
import state.StateHolderImpl

class ChatListReducer(
) : StateHolderImpl<ChatListState>(ChatListState(background = true)) {
    // Blocks of the old state that are missing from the new one are kept for destruction
    override fun reduce(block: ChatListState.() -> ChatListState) = super.reduce {
        val newState = block()
        // Matching is by itemKey only: old A, B, C and new B, D leave A and C to destroy.
        val blocksToDestroy = blocks.filterNot { oldItem ->
            newState.blocks.map { it.itemKey }.contains(oldItem.itemKey)
        }
        newState.copy(blocksToDestroy = blocksToDestroy)
    }
}
