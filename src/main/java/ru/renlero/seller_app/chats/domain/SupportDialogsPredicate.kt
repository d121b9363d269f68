/*
 * Accepts only dialogs whose type is SUPPORT and serves as the predicate for the SUPPORT filter.
 */
package ru.renlero.seller_app.chats.domain

import ru.renlero.seller_app.chats.data.model.Dialog

object SupportDialogsPredicate : (Dialog) -> Boolean {

    override fun invoke(chat: Dialog): Boolean {
        return (chat.type == Dialog.Type.SUPPORT)
    }
}
