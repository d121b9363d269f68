/*
 * Choices a user makes in the registration error dialog.
 */
package ru.renlero.seller.registration2.errorDialog.presentation

sealed class RegistrationErrorAction {

    object Confirm : RegistrationErrorAction()

    object EmailClick : RegistrationErrorAction()
}
