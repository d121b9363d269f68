/*
 * One cell block's title and switch values; currentValue starts at defaultValue and changes when
 * the switch does.
 */
package ru.renlero.android.messenger.blocks.cell

import app.chat2.Block
import ru.renlero.android.messenger.framework.presentation.models.BlockId

internal data class CellVO(
    override val blockId: BlockId,
    val cellTitle: String,
    val defaultValue: Boolean,
    var currentValue: Boolean = defaultValue
): Block
