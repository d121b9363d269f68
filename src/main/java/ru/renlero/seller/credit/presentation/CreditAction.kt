/*
 * Sealed set of credit screen actions; only the link action carries data.
 */
package ru.renlero.seller.credit.presentation

sealed class CreditAction {
    object OnRetryClicked : CreditAction()
    object OnBackClicked : CreditAction()
    data class OnPersonalAgreementLinkClicked(var link: String) : CreditAction()
}
