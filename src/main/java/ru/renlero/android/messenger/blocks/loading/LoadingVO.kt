/*
 * View value for the loading block, identified only by its block id and typed as both Block and
 * MediaItem.
 */
package ru.renlero.android.messenger.blocks.loading

import app.chat2.Block
import model.MediaItem
import ru.renlero.android.messenger.framework.presentation.models.BlockId

data class LoadingVO(override val blockId: BlockId) : Block, MediaItem
