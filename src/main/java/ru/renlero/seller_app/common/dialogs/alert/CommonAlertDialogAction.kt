/*
 * Closed set of user actions that the common alert dialog screen reports to its listener.
 */
package ru.renlero.seller_app.common.dialogs.alert

sealed class CommonAlertDialogAction {
    object PrimaryButtonClick : CommonAlertDialogAction()

    object SecondaryButtonClick : CommonAlertDialogAction()

    object DismissClick : CommonAlertDialogAction()
}
