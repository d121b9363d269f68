/*
 * The two taps the info dialog reports: closing it and opening help.
 */
package ru.renlero.seller_app.common.dialogs.info

sealed class CommonInfoDialogAction {

    object CloseAction : CommonInfoDialogAction()

    object HelpAction : CommonInfoDialogAction()
}
