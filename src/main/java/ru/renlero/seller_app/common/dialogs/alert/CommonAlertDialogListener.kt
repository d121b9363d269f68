/*
 * Contract for receiving a CommonAlertDialogData result from the dialog.
 */
package ru.renlero.seller_app.common.dialogs.alert

interface CommonAlertDialogListener {
    fun onResult(data: CommonAlertDialogData)
}
