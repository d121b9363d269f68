package ru.renlero.android.messenger.blocks.chat.common

import android.net.Uri
import ru.renlero.android.messenger.framework.presentation.models.BlockId
import ru.renlero.app.android.atoms.data.button.Icon

/**
 * What a chat-list row shows of a chat: its title, unread count, last message ([preview]) and
 * images; [uri] is the chat's link, which opens it.
 */
data class ChatBaseVO(
    val blockId: BlockId,
    val title: String,
    val unreadCount: Int,
    val chatId: String,
    val preview: PreviewVO?,
    val images: List<Icon>,
    val uri: Uri,
)
