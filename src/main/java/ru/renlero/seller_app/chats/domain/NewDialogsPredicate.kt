/*
 * Accepts dialogs whose unread count is above zero and serves as the predicate for the NEW filter.
 */
package ru.renlero.seller_app.chats.domain

import ru.renlero.seller_app.chats.data.model.Dialog

object NewDialogsPredicate : (Dialog) -> Boolean {

    override fun invoke(chat: Dialog): Boolean {
        return chat.unread > 0
    }
}
