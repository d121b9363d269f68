package chat

import app.chat2.Block
import status.MessageStatus

/**
 * One block inside a [app.chat2.ChatBlock], with the id of the view mapper that draws it and the
 * status its item is grouped under.
 */
data class BlockItem(
    val block: Block,
    val mapperId: String,
    val status: MessageStatus,
)
