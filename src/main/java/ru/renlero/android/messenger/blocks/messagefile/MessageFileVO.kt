package ru.renlero.android.messenger.blocks.messagefile

import app.chat2.Block
import ru.renlero.android.messenger.framework.presentation.models.BlockId

/**
 * A file attached to a message: where it is downloaded from ([url]), its name, type and size as
 * shown.
 */
data class MessageFileVO(
    override val blockId: BlockId,
    val url: String,
    val name: String,
    val mimeType: String,
    val size: String,
) : Block
