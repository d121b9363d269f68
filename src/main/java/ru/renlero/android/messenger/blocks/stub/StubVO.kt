/*
 * A chat item for a stub block whose identity is only its block id. Equality and hash code both
 * use blockId, so two StubVOs with equal ids compare equal.
 */
package ru.renlero.android.messenger.blocks.stub

import app.chat2.Block
import chat.ChatItem
import ru.renlero.android.messenger.framework.presentation.models.BlockId

public class StubVO(
    override val blockId: BlockId
) : Block, ChatItem {
    public override operator fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // An object of another type with the same id is not equal.
        if (other !is StubVO) {
            return false
        }
        if (this.blockId != other.blockId) {
            return false
        }
        return true
    }

    public override fun hashCode(): Int = this.blockId.hashCode()

    public override fun toString(): String = "StubVO(blockId=" + this.blockId + ")"
}
