/*
 * Accepts every dialog unconditionally and serves as the predicate for the ALL filter.
 */
package ru.renlero.seller_app.chats.domain

import ru.renlero.seller_app.chats.data.model.Dialog

object AllDialogsPredicate : (Dialog) -> Boolean {

    override fun invoke(chat: Dialog): Boolean {
        return true
    }
}
