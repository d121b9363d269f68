/*
 * Moves an updated block to its sorted position in the UI list. It drops the block from that list
 * instead when currentValue is true and the block's first chat item has no unread messages.
 */
package ru.renlero.android.messenger.framework.presentation.chatlist.viewmodel

import app.chat2.ChatBlock
import chat.itemId
import ru.renlero.android.messenger.blocks.chat.common.ChatItem
import timber.log.Timber

internal class UpdateUiBlocksTransform (
    private val block: ChatBlock,
    private val owner: ChatListEventDelegateImpl,
    private val currentValue: Boolean?
) : (MutableList<ChatBlock>) -> Unit {
    override fun invoke(newUiBlocks: MutableList<ChatBlock>) {
        val oldBlock = newUiBlocks.find { it.itemId() == block.itemId() }
        if (oldBlock != null) {
            newUiBlocks.remove(oldBlock)
        }
        try {
            val chatItems = block.items.map { it.value }.filterIsInstance<ChatItem>()
            val chatItem = chatItems.firstOrNull()
            // For example, with currentValue true, an unread count of 0 returns here and leaves
            // the block removed, while a count of 3 reinserts it by sort key.
            if (currentValue == true && chatItem != null && chatItem.unreadCount() == 0) return
            owner.insertBlockSorted(newUiBlocks, block)
        } catch (throwable: Throwable) {
            Timber.a("Block $block was removed")
        }
    }
}
