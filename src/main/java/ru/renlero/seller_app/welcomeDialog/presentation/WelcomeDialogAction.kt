/*
 * Actions the welcome dialog screen reports to its view model.
 */
package ru.renlero.seller_app.welcomeDialog.presentation

sealed class WelcomeDialogAction {
    object BackClick : WelcomeDialogAction()
    object Dismiss : WelcomeDialogAction()
    object ConfirmClick : WelcomeDialogAction()
}
