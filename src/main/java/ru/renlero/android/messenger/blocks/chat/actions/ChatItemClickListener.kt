/*
 * Routes a click either to the blocks controller or to a bottom sheet of action buttons. What
 * owner, payload and extra hold depends on type, so each instance must be built with arguments of
 * the classes its type expects. Otherwise the casts throw ClassCastException when the view is
 * clicked, not when the listener is created.
 */
package ru.renlero.android.messenger.blocks.chat.actions

import android.view.View
import app.chat2.ItemInfo
import ru.renlero.android.messenger.framework.core.References
import ru.renlero.android.messenger.framework.presentation.common.screen.BottomSheetDialog
import ru.renlero.android.messenger.framework.presentation.models.BottomSheetButton
import ru.renlero.app.android.atoms.data.button.ButtonV3Atom
import ru.renlero.app.android.atoms.data.button.Icon

/**
 * Type 0 handles a click on an SX chat item, any other type opens a bottom sheet with the given buttons.
 */
class ChatItemClickListener(
    private val type: Int,
    private val owner: Any,
    private val payload: Any,
    private val extra: Any
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                // For type 0, owner must be an SxChatViewHolder, payload an SxChatVO and extra an
                // ItemInfo.
                val holder = owner as SxChatViewHolder
                val block = payload as SxChatVO
                val item = extra as ItemInfo
                val blocksController = holder.dependencies.blocksController
                val chat = block.chat
                val chatPageBlocksGroup = chat.blocksGroup
                blocksController.onChatClick(chatPageBlocksGroup, item.index, chat.chatId)
            }
            else -> {
                // Any non-zero type takes payload as References and extra as a list of small
                // buttons with icons.
                val references = payload as References
                @Suppress("UNCHECKED_CAST")
                val buttons = extra as List<ButtonV3Atom.SmallButtonWithIcon>
                val manager = references.fragment.y()
                // Each button becomes a BottomSheetButton with its text turned into a String, its
                // icon wrapped with a null second argument and its action kept. List order is
                // preserved, and the dialog is shown without a tag.
                BottomSheetDialog.newInstance(
                    buttons.map { button ->
                        BottomSheetButton(button.text.toString(), Icon(button.icon, null), button.action)
                    }
                ).show(manager, null)
            }
        }
    }
}
