/*
 * Lists the user actions of the bind-company screen, which BindCompanyViewModel.onAction handles.
 */
package ru.renlero.seller.registration.bindCompany.presentation

sealed class BindCompanyAction {

    object Back : BindCompanyAction()
    object Close : BindCompanyAction()

    data class OnEmailChanged(
        val email: String,
    ) : BindCompanyAction()

    object SubmitEmail : BindCompanyAction()

}
