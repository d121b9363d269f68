/*
 * Holds the fourth requisites step's validation results, where each null field means that field
 * has no error.
 */
package ru.renlero.seller.registration2.requisities.fourthStep.presentation.validation

import app.core.time.UiText

data class RequisitesFourthStepValidation(
    val accountValidation: UiText? = null,
    val bikValidation: UiText? = null,
    val personalDataAgreementValidation: Boolean? = null,
)
