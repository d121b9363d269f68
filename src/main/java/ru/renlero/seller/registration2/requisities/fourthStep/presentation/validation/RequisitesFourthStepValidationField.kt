/*
 * Names the fields that validateField can re-check one at a time: the account and the BIK.
 */
package ru.renlero.seller.registration2.requisities.fourthStep.presentation.validation

enum class RequisitesFourthStepValidationField {
    ACCOUNT,
    BIK,
}
