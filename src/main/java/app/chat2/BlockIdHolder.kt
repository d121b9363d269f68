package app.chat2

import ru.renlero.android.messenger.framework.presentation.models.BlockId

/** Something known by the block it was made from. */
interface BlockIdHolder {
    val blockId: BlockId
}
