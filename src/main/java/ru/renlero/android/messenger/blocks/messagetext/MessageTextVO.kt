/*
 * Holds one rendered text block: its id, the styled Spannable built from the message, and a
 * mutable send time and author that the view holder shows next to the text.
 */
package ru.renlero.android.messenger.blocks.messagetext

import android.text.Spannable
import app.chat2.Block
import app.chat2.BlockIdHolder
import app.chat2.SendMetaHolder
import ru.renlero.android.messenger.framework.presentation.models.BlockId

data class MessageTextVO(
    override val blockId: BlockId,
    val text: Spannable,
    override var sendTime: String? = null,
    override var author: String? = null,
) : Block, SendMetaHolder, BlockIdHolder
