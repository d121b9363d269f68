/*
 * Wraps the action listener as a no-argument callback that reports PrimaryButtonClick on every
 * call.
 */
package ru.renlero.seller_app.common.dialogs.alert

internal class CommonAlertDialogScreenPrimaryClick(private val onAction: (CommonAlertDialogAction) -> Unit) :
    () -> Unit {
    override fun invoke() {
        onAction.invoke(CommonAlertDialogAction.PrimaryButtonClick)
    }
}
