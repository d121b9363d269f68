/*
 * Converts a data-layer dialog's type and state into the presentation dialog type; DialogMapper
 * only carries a ChatTypeMapper, whose toDialogType does the work.
 */
package ru.renlero.seller_app.chats.domain

import ru.renlero.seller_app.chats.data.model.Dialog
import ru.renlero.seller_app.chats.presentation.model.ChatDialog

class DialogMapper(val mapper: ChatTypeMapper) {

    class ChatTypeMapper {
        fun toDialogType(chatType: Dialog.Type, chatState: Dialog.State): ChatDialog.Type {
            return when (chatType) {
                // Only support dialogs depend on state: OPEN gives OPENED_SUPPORT and CLOSED gives
                // CLOSED_SUPPORT, while CHAT and NOTIFICATION ignore the state.
                Dialog.Type.SUPPORT -> when (chatState) {
                    Dialog.State.OPEN -> ChatDialog.Type.OPENED_SUPPORT
                    Dialog.State.CLOSED -> ChatDialog.Type.CLOSED_SUPPORT
                }
                Dialog.Type.CHAT -> ChatDialog.Type.CLIENT
                Dialog.Type.NOTIFICATION -> ChatDialog.Type.OZON
            }
        }
    }
}
