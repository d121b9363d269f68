/*
 * Applies an updated chat block to all three views of the list. The UI blocks are re-placed
 * through the UI transform. The chat blocks get the block swapped in and then pass through the
 * owner's block update use case. In the id map, values with a matching item id are replaced.
 */
package ru.renlero.android.messenger.framework.presentation.chatlist.viewmodel

import app.chat2.ChatBlock
import chat.itemId
import events.BlockUpdate
import ru.renlero.android.messenger.blocks.cell.CellViewObject
import ru.renlero.android.messenger.blocks.chatGroups.grouplist.ChatGroupListNoUiViewMapper
import ru.renlero.android.messenger.framework.presentation.chatlist.ChatListState

internal class UpdateItemReducer(private val owner: ChatListEventDelegateImpl, private val block: ChatBlock) : (ChatListState) -> ChatListState {
    override fun invoke(state: ChatListState): ChatListState {
        val oldBlocks = state.chatBlocks
        val items = oldBlocks.flatMap { chatBlocks -> chatBlocks.items.map { it.value } }
        // Only the first CellViewObject found across all the chat blocks' items supplies
        // currentValue. When there is none, it is null, and the UI transform then reinserts the
        // block as usual.
        val currentValue = items.filterIsInstance<CellViewObject>().firstOrNull()?.currentValue
        val newUiBlocks = state.uiBlocks.toMutableList().apply {
            UpdateUiBlocksTransform(block, owner, currentValue).invoke(this)
        }
        // блок с тем же id заменяется обновлённым
        val updatedNoUiBlocks = UpdatedNoUiBlocksPredicate(block).let { isUpdated -> oldBlocks.map { if (isUpdated(it)) block else it } }
        val newChatBlocks = owner.mapBlockUpdateUseCase.execute(
            BlockUpdate.BlockUpdateWithFlag(
                ChatGroupListNoUiViewMapper.UpdateGroupById(block),
                true
            ), updatedNoUiBlocks
        )
        // Keys stay the same; only values whose item id matches are swapped for the new block.
        val blocksById = state.blocksById.mapValues { if (it.value.itemId() == block.itemId()) block else it.value }
        return state.copy(
            uiBlocks = newUiBlocks,
            chatBlocks = newChatBlocks,
            blocksById = blocksById
        )
    }
}
