/*
 * Lists the user inputs the bind-company screen sends to its view model.
 */
package ru.renlero.seller.registration2.bindCompany.presentation

sealed class BindCompanyAction {
    object OnCloseClicked : BindCompanyAction()
    object OnBackClicked : BindCompanyAction()
    data class OnEmailChanged(val email: String) : BindCompanyAction()
    object OnSubmitClicked : BindCompanyAction()
}
