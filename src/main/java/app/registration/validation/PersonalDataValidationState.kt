/*
 * Holds an optional InputValidation for each IndividualDataImp field, including middleName; every
 * entry defaults to null.
 */
package app.registration.validation

import app.model2.InputValidation

data class PersonalDataValidationState(
    val firstNameError: InputValidation? = null,
    val lastNameError: InputValidation? = null,
    val middleNameError: InputValidation? = null,
    val companyNameError: InputValidation? = null,
)
