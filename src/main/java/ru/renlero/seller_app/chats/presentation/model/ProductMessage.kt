/*
 * Chat message sharing a product, with a required vendor code, title and preview URL. Its user is
 * non-null and isLoading defaults to false.
 */
package ru.renlero.seller_app.chats.presentation.model

import java.time.LocalDateTime

data class ProductMessage(
    override val id: String,
    override val text: String,
    override val user: ChatUser,
    override val date: LocalDateTime,
    override val source: MessageSource,
    override val isLoading: Boolean = false,
    val productVendorCode: String,
    val productTitle: String,
    val productPreviewUrl: String
) : ChatMessage(id, text, user, date, source, isLoading)
