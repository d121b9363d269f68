/*
 * Plain text chat message that adds no fields to the base and defaults isLoading to false, so
 * callers may omit it.
 */
package ru.renlero.seller_app.chats.presentation.model

import java.time.LocalDateTime

data class TextMessage(
    override val id: String,
    override val text: String,
    override val user: ChatUser?,
    override val date: LocalDateTime,
    override val source: MessageSource,
    override val isLoading: Boolean = false
) : ChatMessage(id, text, user, date, source, isLoading)
