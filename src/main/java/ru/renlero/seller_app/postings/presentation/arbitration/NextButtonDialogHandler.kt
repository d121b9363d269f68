/*
 * Handles a Dialog for the next button: it copies the dialog's id, title, subtitle and type into a
 * PushDialog and sends an OpenChatCommand on the view model's navigationCommands, with the other
 * three arguments null.
 */
package ru.renlero.seller_app.postings.presentation.arbitration

import navigation.OpenChatCommand

import ru.renlero.seller_app.chats.data.model.Dialog
import ru.renlero.seller_app.chats.data.model.PushDialog

class NextButtonDialogHandler(private val model: ArbitrationViewModel) : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        with(model) {
            sendEvent(
                navigationCommands,
                OpenChatCommand(
                    PushDialog(dialog.id, dialog.title, dialog.subtitle, dialog.type),
                    null,
                    null,
                    null
                )
            )
        }
    }
}
