/*
 * Holds a date block's id and the text shown for its date.
 */
package ru.renlero.android.messenger.blocks.date

import app.chat2.Block
import block.Diffable
import ru.renlero.android.messenger.framework.presentation.models.BlockId

data class DateVO(
    override val blockId: BlockId,
    val date: String
) : Block, Diffable
