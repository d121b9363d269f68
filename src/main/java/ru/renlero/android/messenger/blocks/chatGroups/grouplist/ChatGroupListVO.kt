/*
 * View state of the chat-group list block: the mapped groups plus the selected group id that
 * drives each item's checked flag.
 */
package ru.renlero.android.messenger.blocks.chatGroups.grouplist

import app.chat2.Block
import app.chat2.ChatBlock
import ru.renlero.android.messenger.framework.presentation.models.BlockId

data class ChatGroupListVO(
    override val blockId: BlockId,
    val groups: List<ChatBlock>,
    val selectedGroupItemId: String?
) :
    Block
