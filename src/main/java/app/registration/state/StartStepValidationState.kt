/*
 * Per-field validation results for the start step, one for each StartStepData field, all null
 * until set.
 */
package app.registration.state

import registration3.InputValidation

data class StartStepValidationState(
    val innError: InputValidation? = null,
    val emailError: InputValidation? = null,
    val organizationTypeError: InputValidation? = null,
    val firstNameError: InputValidation? = null,
    val lastNameError: InputValidation? = null,
    val middleNameError: InputValidation? = null,
)
