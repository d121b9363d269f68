/*
 * Closed set of the four user intents the screen sends to the view model.
 */
package ru.renlero.seller.registration.noBound.presentation

sealed class OzonIdNoBoundCompanyAction {
    object Close : OzonIdNoBoundCompanyAction()
    object BindExisting : OzonIdNoBoundCompanyAction()
    object CreateNew : OzonIdNoBoundCompanyAction()
    object Retry : OzonIdNoBoundCompanyAction()
}
