/*
 * Holds per-field validation messages for the first requisites step, where null means that field
 * has no error.
 */
package requisites

import app.core.time.UiText

data class RequisitesFirstStepValidation(
    val innError: UiText? = null,
    val firstNameError: UiText? = null,
    val lastNameError: UiText? = null,
    val middleNameError: UiText? = null,
    val organizationTypeError: UiText? = null,
    val taxationSystemError: UiText? = null
)
