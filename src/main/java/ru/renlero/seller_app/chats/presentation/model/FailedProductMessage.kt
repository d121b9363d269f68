/*
 * Product-related chat message that needs a non-null user and always passes false as isLoading to
 * the base, since it does not override that property.
 */
package ru.renlero.seller_app.chats.presentation.model

import java.time.LocalDateTime

data class FailedProductMessage(
    override val id: String,
    override val text: String,
    override val user: ChatUser,
    override val date: LocalDateTime,
    override val source: MessageSource,
) : ChatMessage(id, text, user, date, source, false)
