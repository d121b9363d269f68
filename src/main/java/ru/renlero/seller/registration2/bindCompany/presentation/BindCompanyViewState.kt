/*
 * Bind-company form state; emailError is null when the email has no error.
 */
package ru.renlero.seller.registration2.bindCompany.presentation

import registration3.InputValidation

data class BindCompanyViewState(
    val isLoading: Boolean = false,
    val email: String = "",
    val emailError: InputValidation? = null
)
