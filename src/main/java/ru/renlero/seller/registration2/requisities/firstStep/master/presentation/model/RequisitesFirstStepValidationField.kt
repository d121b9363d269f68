/*
 * Names the three person-name inputs of the first requisites step as enum constants.
 */
package ru.renlero.seller.registration2.requisities.firstStep.master.presentation.model

enum class RequisitesFirstStepValidationField {
    FIRST_NAME,
    LAST_NAME,
    MIDDLE_NAME
}
