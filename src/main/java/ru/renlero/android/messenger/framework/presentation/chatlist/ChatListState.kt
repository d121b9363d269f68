package ru.renlero.android.messenger.framework.presentation.chatlist

import android.net.Uri
import app.chat2.ChatBlock

/**
 * What the chat list shows: its rows ([items]), the blocks with no view of their own ([blocks]) and
 * those gone since the last state ([blocksToDestroy]); [background] while the first page loads;
 * [openChat] the chat to open.
 */
data class ChatListState(
    val background: Boolean = false,
    val items: List<ChatBlock> = emptyList(),
    val blocks: List<ChatBlock> = emptyList(),
    val blocksToDestroy: List<ChatBlock> = emptyList(),
    val openChat: OpenChat? = null,
) {
    /** A chat to open: its link, id and first unread message. */
    data class OpenChat(val deeplink: Uri, val chatId: String?, val unreadMsgId: String?)
}
