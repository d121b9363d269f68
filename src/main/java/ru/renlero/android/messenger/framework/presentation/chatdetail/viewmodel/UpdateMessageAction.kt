/*
 * Replaces the block whose itemKey matches newItem in a mutable list, then refreshes it and its
 * neighbours through the view model's updaters.
 */
package ru.renlero.android.messenger.framework.presentation.chatdetail.viewmodel

import app.chat2.ChatBlock
import chatitems.asMessageBlock
import chatitems.itemKey

internal class UpdateMessageAction(private val viewModel: ChatViewModelImpl, private val newItem: ChatBlock) :
    (MutableList<ChatBlock>) -> Unit {
    override fun invoke(items: MutableList<ChatBlock>) {
        val index = items.indexOfFirst { it.itemKey == newItem.itemKey }
        if (index != -1) {
            val oldItem = items[index]
            items[index] = newItem
            with(viewModel) {
                val messageBlock = newItem.asMessageBlock
                // Marks as read only when isRead changes from false to true; if the old block is
                // not a message, the safe call yields null and nothing is marked.
                if (messageBlock != null && messageBlock.isRead && oldItem.asMessageBlock?.isRead == false) {
                    unreadMessagesControllerDelegate.markAsRead(newItem.itemKey, null)
                }
                // The range index-1 to index+1 covers the replaced block and both neighbours; the
                // start is -1 when the match is at index 0.
                blockPositionUpdater.update(index - 1, index + 1, items)
                blockStateUpdater.update(index - 1, index + 1, items)
            }
        }
    }
}
