/*
 * Wraps the action listener as a no-argument callback that reports DismissClick on every call.
 */
package ru.renlero.seller_app.common.dialogs.alert

internal class CommonAlertDialogScreenDismissClick(private val onAction: (CommonAlertDialogAction) -> Unit) :
    () -> Unit {
    override fun invoke() {
        onAction.invoke(CommonAlertDialogAction.DismissClick)
    }
}
