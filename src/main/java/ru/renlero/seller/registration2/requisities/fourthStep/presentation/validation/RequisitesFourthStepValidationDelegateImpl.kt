/*
 * Runs the account and BIK validators and the agreement check against the shared view state, then
 * writes the results back into its validations. validate checks every field at once and reports
 * whether the form can go on. validateField re-runs one validator and keeps the other stored
 * results. Both read content and organizationCategory from state before updating, so the state
 * must already hold the current form.
 */
package ru.renlero.seller.registration2.requisities.fourthStep.presentation.validation

import ru.renlero.seller.registration2.requisities.fourthStep.domain.usecase.AccountNumberValidator
import ru.renlero.seller.registration2.requisities.fourthStep.domain.usecase.BikValidator
import ru.renlero.seller.registration2.requisities.fourthStep.presentation.RequisitesFourthStepViewState
import ru.renlero.seller_app.core.viewmodel_delegate.StateViewModelDelegate

class RequisitesFourthStepValidationDelegateImpl(
    private val validateAccountUseCase: AccountNumberValidator,
    private val validateBikUseCase: BikValidator,
) : StateViewModelDelegate<RequisitesFourthStepViewState>() {

    /**
     * Stores all three results even when some pass, and returns true only when the account, BIK
     * and agreement results are all null.
     */
    fun validate(): Boolean {
        val form = state.value.content
        val organizationCategory = state.value.organizationCategory

        // The account result depends on the organization category as well as the number, so the
        // same number can pass for one category and fail for another.
        val accountValidation = validateAccountUseCase.validate(form.account, organizationCategory)
        val bikValidation = validateBikUseCase.validate(form.bik)
        // Null means accepted or not asked; false marks an unaccepted agreement. It is asked only where
        // the screen shows its box (isBannerVisible).
        val personalDataAgreementValidation = form.acceptedPersonalDataAgreement.takeIf { !it && state.value.isBannerVisible }

        updateState {
            it.copy(
                validations = RequisitesFourthStepValidation(
                    accountValidation = accountValidation,
                    bikValidation = bikValidation,
                    personalDataAgreementValidation = personalDataAgreementValidation,
                )
            )
        }

        return listOf(
            accountValidation,
            bikValidation,
            personalDataAgreementValidation,
        ).all { it == null } // Если все валидации null, то все поля прошли проверку
    }

    /**
     * Re-runs only the chosen field's validator and copies the other two results from the last
     * stored validations, so an agreement error stays until validate runs again.
     */
    fun validateField(field: RequisitesFourthStepValidationField) {
        // Read before updateState, so the fields left untouched come from the state as it was
        // before this update.
        val currentValidations = state.value.validations
        val form = state.value.content
        updateState {
            it.copy(
                validations = when (field) {
                    RequisitesFourthStepValidationField.ACCOUNT -> RequisitesFourthStepValidation(
                        accountValidation = validateAccountUseCase.validate(
                            form.account,
                            state.value.organizationCategory
                        ),
                        bikValidation = currentValidations.bikValidation,
                        personalDataAgreementValidation = currentValidations.personalDataAgreementValidation,
                    )
                    RequisitesFourthStepValidationField.BIK -> RequisitesFourthStepValidation(
                        accountValidation = currentValidations.accountValidation,
                        bikValidation = validateBikUseCase.validate(form.bik),
                        personalDataAgreementValidation = currentValidations.personalDataAgreementValidation,
                    )
                }
            )
        }
    }
}
