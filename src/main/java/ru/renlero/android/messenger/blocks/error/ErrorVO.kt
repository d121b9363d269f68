/*
 * Error block for display: a block id, an Int message, and a sendTime that starts null and can be
 * set later because it is a var.
 */
package ru.renlero.android.messenger.blocks.error

import app.chat2.Block
import app.chat2.HasSendTime
import ru.renlero.android.messenger.framework.presentation.models.BlockId

data class ErrorVO(
    override val blockId: BlockId,
    val message: Int,
    override var sendTime: String? = null,
) : Block, HasSendTime
