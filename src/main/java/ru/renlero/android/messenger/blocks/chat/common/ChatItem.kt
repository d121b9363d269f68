package ru.renlero.android.messenger.blocks.chat.common

/**
 * A chat as a chat-list row knows it: its id and how many of its messages are unread.
 */
interface ChatItem {
    val unreadCount: Int
    val chatId: String
}
