/*
 * State of the bind-company screen: entered email, its validation error and the loading flag.
 */
package ru.renlero.seller.registration.bindCompany.presentation

import app.model2.InputValidation

data class BindCompanyViewState(
    val isLoading: Boolean = false,
    val email: String = "",
    val emailError: InputValidation? = null,
)
