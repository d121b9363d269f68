/*
 * Removes in place every block in a mutable list whose item id matches, not only the first; an id
 * that is absent leaves the list unchanged.
 */
package ru.renlero.android.messenger.framework.presentation.chatlist.viewmodel

import app.chat2.ChatBlock

internal class RemoveItemTransform(
    private val id: String
) : (MutableList<ChatBlock>) -> Unit {
    override fun invoke(chatBlocks: MutableList<ChatBlock>) {
        chatBlocks.removeAll(
            predicate = RemoveItemPredicate(id)
        )
    }
}
