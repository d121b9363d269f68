/*
 * Wraps an optional avatar around a shared ChatBaseVO so one value can act as both a list Block
 * and a ChatItem.
 */
package ru.renlero.android.messenger.blocks.chat.old

import app.chat2.Block
import ru.renlero.android.messenger.blocks.chat.common.ChatBaseVO
import ru.renlero.android.messenger.blocks.chat.common.ChatItem
import ru.renlero.android.messenger.framework.presentation.models.BlockId
import ru.renlero.app.android.atoms.data.avatar.Avatar

internal data class ChatVO(
    val avatar: Avatar?,
    val chatBaseInfoVO: ChatBaseVO
) : Block, ChatItem {

    /**
     * Unread count, chat id and block id are read from chatBaseInfoVO on each access and hold no
     * state of their own.
     */
    override val unreadCount: Int
        get() = chatBaseInfoVO.unreadCount

    override val chatId: String
        get() = chatBaseInfoVO.chatId

    override val blockId: BlockId
        get() = chatBaseInfoVO.blockId
}
