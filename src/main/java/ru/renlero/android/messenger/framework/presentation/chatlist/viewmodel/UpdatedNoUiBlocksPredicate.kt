/*
 * Tells whether a chat block has the same item id as the updated block, so the reducer can swap it
 * for the new one.
 */
package ru.renlero.android.messenger.framework.presentation.chatlist.viewmodel

import app.chat2.ChatBlock
import chat.itemId

internal class UpdatedNoUiBlocksPredicate(private val block: ChatBlock) : (ChatBlock) -> Boolean {
    override fun invoke(it: ChatBlock): Boolean {
        return it.itemId() == block.itemId()
    }
}
