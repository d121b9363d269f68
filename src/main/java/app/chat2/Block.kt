package app.chat2

import ru.renlero.android.messenger.framework.presentation.models.BlockId

/** A view item of the chat SDK: what one block of a chat item shows, known by its [blockId]. */
interface Block {
    val blockId: BlockId
}
