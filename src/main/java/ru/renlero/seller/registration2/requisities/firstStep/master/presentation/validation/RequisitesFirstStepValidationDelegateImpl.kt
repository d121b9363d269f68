/*
 * Validates the first requisites step and writes error texts into the view state shared through
 * StateViewModelDelegate. validateInn checks a tax number that is either passed in or read from
 * the current content. updateAndValidateInn stores a new number and its error together.
 * validateData rebuilds the whole validation block and reports whether it has no errors.
 */
package ru.renlero.seller.registration2.requisities.firstStep.master.presentation.validation

import requisites.RequisitesFirstStepValidation
import ru.renlero.seller.registration2.common.domain.useCase.ValidateTaxNumberUseCase
import ru.renlero.seller.registration2.requisities.firstStep.master.domain.NamePartValidator
import ru.renlero.seller.registration2.requisities.firstStep.master.presentation.RequisitesFirstStepViewState
import ru.renlero.seller.registration2.steps.presentation.model.OrganizationCategory
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.viewmodel_delegate.StateViewModelDelegate
import app.core.time.UiText
import app.core.time.UiText.ResourceText
import registration3.InputValidation

class RequisitesFirstStepValidationDelegateImpl(
    private val validateInnUseCase: ValidateTaxNumberUseCase,
    private val validateNamePartUseCase: NamePartValidator
) : StateViewModelDelegate<RequisitesFirstStepViewState>() {

    /**
     * A null inn means the stored number is rechecked, which is how validateData uses it; the use
     * case gets the category and both candidate messages.
     */
    fun validateInn(inn: String?): UiText? {
        val text = inn ?: state.value.content.inn
        val result = validateInnUseCase.validateTaxNumber(
            text, state.value.organizationCategory,
            ResourceText(
                when (state.value.organizationCategory) {
                    OrganizationCategory.ENTITY ->
                        R.string.registration_requisites_1_validation_error_inn_length_entity
                    else ->
                        R.string.registration_requisites_1_validation_error_inn_length_entrepreneur
                }
            ),
            ResourceText(
                R.string.registration_requisites_1_validation_error_incorrect_input
            )
        )
        // IncorrectInput and IncorrectLength pass on the message the use case built, and any
        // result not matched here yields null.
        return when (result) {
            is InputValidation.IncorrectInput -> result.text
            is InputValidation.IncorrectLength -> result.text
            is InputValidation.Valid -> ResourceText(R.string.registration_requisites_1_validation_error_empty)
            else -> null
        }
    }

    fun updateAndValidateInn(inn: String): Boolean {
        // The check runs on the argument before it is stored, so the error matches the new number.
        val innError = validateInn(inn)
        updateState {
            val value = state.value
            value.copy(
                content = value.content.copy(inn = inn),
                validation = value.validation.copy(
                    innError = innError
                )
            )
        }
        return innError != null
    }

    /**
     * SELF_EMPLOYED checks the name parts, other categories check legal form and taxation system,
     * and all check the INN. For example, an entity with no taxation system chosen gets
     * taxationSystemError and false.
     */
    fun validateData(): Boolean {
        val category = state.value.organizationCategory
        val content = state.value.content
        val fNameErrorText = if (category == OrganizationCategory.SELF_EMPLOYED)
            validateNamePartUseCase.validate(content.firstName)
        else null

        val lNameErrorText = if (category == OrganizationCategory.SELF_EMPLOYED)
            validateNamePartUseCase.validate(content.lastName)
        else null

        // The middle name is optional, so a null or blank value gives no error and skips the
        // validator.
        val mNameErrorText = if (category == OrganizationCategory.SELF_EMPLOYED && !content.middleName.isNullOrBlank())
                validateNamePartUseCase.validate(content.middleName)
            else null

        val legalFormErrorText = if (category != OrganizationCategory.SELF_EMPLOYED && content.organizationType == null)
            ResourceText(R.string.registration_requisites_1_validation_error_empty)
        else null

        val taxSystemErrorText = if (category != OrganizationCategory.SELF_EMPLOYED && content.taxationSystem == null)
            ResourceText(R.string.registration_requisites_1_validation_error_empty)
        else null

        // This replaces the old block whole, so errors for fields this category does not check
        // become null.
        val validation = RequisitesFirstStepValidation(
            innError = validateInn(null),
            firstNameError = fNameErrorText,
            lastNameError = lNameErrorText,
            middleNameError = mNameErrorText,
            organizationTypeError = legalFormErrorText,
            taxationSystemError = taxSystemErrorText,
        )

        updateState { state.value.copy(validation = validation) }
        return listOfNotNull(
            validation.innError,
            validation.firstNameError,
            validation.lastNameError,
            validation.middleNameError,
            validation.organizationTypeError,
            validation.taxationSystemError
        ).isEmpty()
    }
}
