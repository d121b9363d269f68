package ru.renlero.seller_app.chats.presentation.model

import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Date
import messagelist.ChatItem
import messagetypes.HasText

abstract class ChatMessage(
    open val id: String,
    override val text: String,
    override val user: ChatUser?,
    open val date: LocalDateTime,
    open val source: MessageSource,
    open val isLoading: Boolean
) : HasText, ChatItem {

    // Computed once from the (possibly overridden) message date in the system time zone
    final override val createdAt: Date by lazy {
        // Lazy so the overridden date getter runs only after the subclass constructor has set its
        // backing field.
        Date.from(date.atZone(ZoneId.systemDefault()).toInstant())
    }
}
