/*
 * Matches a chat block whose item id equals the given id, for use in removal filters.
 */
package ru.renlero.android.messenger.framework.presentation.chatlist.viewmodel

import app.chat2.ChatBlock
import chat.itemId

internal class RemoveItemPredicate(private val id: String) : (ChatBlock) -> Boolean {
    override fun invoke(block: ChatBlock): Boolean {
        return block.itemId() == id
    }
}
