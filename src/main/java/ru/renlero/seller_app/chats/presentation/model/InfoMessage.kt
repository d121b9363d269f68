/*
 * Dismissable system item whose base fields are fixed: id "0", empty text, no user, the
 * epochDateTime() date and SYSTEM source.
 */
package ru.renlero.seller_app.chats.presentation.model

import ru.renlero.seller_app.core.utils.epochDateTime
import messagetypes.Dismissable
import messagetypes.SystemItem

data class InfoMessage(
    val infoType: InfoType
) : ChatMessage("0", "", null, epochDateTime(), MessageSource.SYSTEM, false), SystemItem, Dismissable {

    /**
     * Only NewIssueTopic carries data, a topic title; the other two variants are singletons.
     */
    sealed class InfoType {
        object InfoTypeSimple : InfoType()
        object InfoTypeNone : InfoType()
        data class NewIssueTopic(val topicTitle: CharSequence) : InfoType()
    }
}
