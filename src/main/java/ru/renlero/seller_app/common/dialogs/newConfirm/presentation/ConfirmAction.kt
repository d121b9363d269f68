/*
 * Sealed set of the four user actions a confirmation dialog can emit.
 */
package ru.renlero.seller_app.common.dialogs.newConfirm.presentation

sealed class ConfirmAction {
    object Cancel : ConfirmAction()

    object Confirm : ConfirmAction()

    object Dismiss : ConfirmAction()

    object Close : ConfirmAction()
}
