/*
 * User choices sent from the screen to the view model, which handles each one in handleAction.
 */
package ru.renlero.seller.registration2.noBound.presentation

sealed class OzonIdNoBoundCompaniesAction {

	object BindExistingCompany : OzonIdNoBoundCompaniesAction()
	object CreateNewCompany : OzonIdNoBoundCompaniesAction()
	object Retry : OzonIdNoBoundCompaniesAction()
	object Close : OzonIdNoBoundCompaniesAction()
}
