/*
 * The two user intents the continue-on-site screen sends to its view model.
 */
package ru.renlero.seller.registration2.countryList.presentation.continueOnSite

sealed class ContinueOnSiteAction {
    object SignInAction : ContinueOnSiteAction()
    object CloseAction : ContinueOnSiteAction()
}
