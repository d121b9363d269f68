/*
 * Prepends a chat block to the state's chat blocks unless a block with the same item id is already
 * there.
 */
package ru.renlero.android.messenger.framework.presentation.chatlist.viewmodel

import app.chat2.ChatBlock
import chat.itemId
import ru.renlero.android.messenger.framework.presentation.chatlist.ChatListState

internal class AddItemUpsert(
    private val block: ChatBlock,
) : (ChatListState) -> ChatListState {
    override fun invoke(state: ChatListState): ChatListState {
        val oldBlocks = state.chatBlocks
        // Existing entries are kept as they are: with [A, B], adding C gives [C, A, B], while
        // adding A again leaves [A, B] unchanged.
        val newBlocks = if (oldBlocks.find { it.itemId() == block.itemId() } == null)
            listOf(block) + oldBlocks
        else oldBlocks
        return state.copy(
            chatBlocks = newBlocks
        )
    }
}
