/*
 * Three optional InputValidation values for inn, email and organization type, each defaulting to
 * null.
 */
package app.registration.validation

import app.model2.InputValidation

data class StartStepValidationState(
    val innError: InputValidation? = null,
    val emailError: InputValidation? = null,
    val organizationTypeError: InputValidation? = null
)
