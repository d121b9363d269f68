/*
 * Per-field validation results for the company step; null means no result for that field.
 */
package app.registration.state

import registration3.InputValidation

data class CompanyDataValidationState(
    val shopNameError: InputValidation? = null,
    val categoryError: InputValidation? = null,
    val productAmountError: InputValidation? = null
)
