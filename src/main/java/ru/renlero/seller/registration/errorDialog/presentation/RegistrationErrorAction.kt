/*
 * Actions the registration error dialog sends to its view model's onAction.
 */
package ru.renlero.seller.registration.errorDialog.presentation

sealed class RegistrationErrorAction {
    object Confirm : RegistrationErrorAction()
    object ContactSupport : RegistrationErrorAction()
}
