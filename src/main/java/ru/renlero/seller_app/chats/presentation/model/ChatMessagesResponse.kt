/*
 * Bundles a list of chat messages with a hasNext flag.
 */
package ru.renlero.seller_app.chats.presentation.model

data class ChatMessagesResponse(
    val messages: List<ChatMessage>,
    val hasNext: Boolean
)
