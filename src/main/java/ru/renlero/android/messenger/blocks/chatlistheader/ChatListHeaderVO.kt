/*
 * Holds the display state of the chat list header block: its title, a non-null button list and
 * whether back is shown.
 */
package ru.renlero.android.messenger.blocks.chatlistheader

import app.chat2.Block
import ru.renlero.android.messenger.framework.presentation.models.BlockId
import ru.renlero.app.android.atoms.data.button.ButtonV3Atom

data class ChatListHeaderVO(
    override val blockId: BlockId,
    val title: String,
    val buttons: List<ButtonV3Atom.SmallButtonWithIcon>,
    val backBtnEnabled: Boolean
) : Block
