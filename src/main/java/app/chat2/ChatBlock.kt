package app.chat2

import chat.BlockItem

/**
 * One item of a chat screen or chat list: the blocks it is drawn from, in order, and its
 * [ItemInfo].
 */
data class ChatBlock(
    val items: List<BlockItem>,
    val itemInfo: ItemInfo,
) {
    /** The kind of the item: the view mapper of its first block. */
    val type: String
        get() = items.firstOrNull()?.mapperId.orEmpty()
}
