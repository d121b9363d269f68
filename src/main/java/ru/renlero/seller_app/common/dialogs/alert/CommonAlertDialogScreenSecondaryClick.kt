/*
 * Wraps the action listener as a no-argument callback that reports SecondaryButtonClick on every
 * call.
 */
package ru.renlero.seller_app.common.dialogs.alert

internal class CommonAlertDialogScreenSecondaryClick(private val onAction: (CommonAlertDialogAction) -> Unit) :
    () -> Unit {
    override fun invoke() {
        onAction.invoke(CommonAlertDialogAction.SecondaryButtonClick)
    }
}
