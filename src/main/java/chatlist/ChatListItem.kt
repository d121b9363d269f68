package chatlist

import messagelist.ChatItem

/**
 * One row of the chat list: a dialog with its name, subtitle, last message and unread count.
 */
interface ChatListItem {
    val unreadCount: Int
    val dialogName: String?
    val dialogSubtitle: String?
    val lastMessage: ChatItem
    val dialogs: List<ChatEntry>
}
