/*
 * Adds up the unread counts of all dialogs, and an empty list gives 0.
 */
package ru.renlero.seller_app.core

import ru.renlero.seller_app.chats.data.model.Dialog

internal object SingleViewModelUpdateUnreadMessagesCount : (List<Dialog>) -> Int {

    override fun invoke(dialogs: List<Dialog>): Int = dialogs
        .sumOf { it.unread }
}
