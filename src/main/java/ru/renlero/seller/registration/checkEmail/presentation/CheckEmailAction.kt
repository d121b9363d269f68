/*
 * The two user intents that the check-email screen can emit.
 */
package ru.renlero.seller.registration.checkEmail.presentation

sealed class CheckEmailAction {
    object Close: CheckEmailAction()
    object OpenEmail: CheckEmailAction()
}
