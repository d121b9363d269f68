/*
 * Wraps a participant's string id; data-class equality compares only that id.
 */
package ru.renlero.seller_app.chats.presentation.model

data class ChatUser(val id: String)
