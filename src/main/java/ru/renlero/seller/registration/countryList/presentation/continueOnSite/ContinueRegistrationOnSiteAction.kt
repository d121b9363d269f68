/*
 * Sealed set of the two user actions the continue-on-site dialog can emit.
 */
package ru.renlero.seller.registration.countryList.presentation.continueOnSite

sealed class ContinueRegistrationOnSiteAction {

    object Dismiss : ContinueRegistrationOnSiteAction()

    object Continue : ContinueRegistrationOnSiteAction()

}
