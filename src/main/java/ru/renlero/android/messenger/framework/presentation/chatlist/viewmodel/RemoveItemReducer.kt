/*
 * Removes every block with the given item id from the UI blocks, the chat blocks and the id map,
 * all in one new state.
 */
package ru.renlero.android.messenger.framework.presentation.chatlist.viewmodel

import chat.itemId
import ru.renlero.android.messenger.framework.presentation.chatlist.ChatListState

internal class RemoveItemReducer(private val id: String) : (ChatListState) -> ChatListState {
    override fun invoke(state: ChatListState): ChatListState {
        val newUiBlocks = state.uiBlocks.toMutableList().apply {
            RemoveItemTransform(id).invoke(this)
        }

        val newBlocks = state.chatBlocks.filterNot { block -> block.itemId() == id }
        // The map is filtered by each value's item id, not by its key, so any key pointing at a
        // matching block is dropped.
        val newBlocksById = state.blocksById.filterValues { block -> block.itemId() != id }

        return state.copy(
            chatBlocks = newBlocks,
            blocksById = newBlocksById,
            uiBlocks = newUiBlocks
        )
    }
}
