/*
 * Wraps the owner's sorted insertion as a list-mutating function, so reducers can apply it to a
 * mutable copy of their blocks.
 */
package ru.renlero.android.messenger.framework.presentation.chatlist.viewmodel

import app.chat2.ChatBlock

internal class AddItemTransform(
    private val owner: ChatListEventDelegateImpl,
    private val block: ChatBlock
) : (MutableList<ChatBlock>) -> Unit {
    override fun invoke(chatBlocks: MutableList<ChatBlock>) {
        owner.insertBlockSorted(chatBlocks, block)
    }
}
