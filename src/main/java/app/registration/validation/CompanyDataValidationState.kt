/*
 * Pairs each CompanyDataImpl field with an optional InputValidation; every entry defaults to null.
 */
package app.registration.validation

import app.model2.InputValidation

data class CompanyDataValidationState(
    val shopNameError: InputValidation? = null,
    val categoryError: InputValidation? = null,
    val productAmountError: InputValidation? = null,
    val promoCodeError: InputValidation? = null
)
