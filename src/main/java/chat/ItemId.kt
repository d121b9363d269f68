package chat

import app.chat2.ChatBlock

/** The id of the item this block stands for. */
fun ChatBlock.itemId(): String = itemInfo.id
