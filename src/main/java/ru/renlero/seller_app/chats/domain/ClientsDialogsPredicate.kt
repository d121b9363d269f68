/*
 * Accepts only dialogs whose type is CHAT and serves as the predicate for the CLIENTS filter.
 */
package ru.renlero.seller_app.chats.domain

import ru.renlero.seller_app.chats.data.model.Dialog

object ClientsDialogsPredicate : (Dialog) -> Boolean {

    override fun invoke(chat: Dialog): Boolean {
        return (chat.type == Dialog.Type.CHAT)
    }
}
