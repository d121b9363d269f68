/*
 * The three user intents the confirm dialog reports: accept, cancel, or closing without choosing.
 */
package ru.renlero.seller_app.common.dialogs.confirm

sealed class ConfirmAction {
    object AcceptAction : ConfirmAction()
    object CancelAction : ConfirmAction()
    object DismissAction : ConfirmAction()
}
