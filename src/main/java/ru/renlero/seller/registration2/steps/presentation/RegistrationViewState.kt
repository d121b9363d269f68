/*
 * Holds the immutable state of a multi-step seller registration screen: loading status, current
 * step, entered start-step and company data, their per-field validation errors and legal document
 * URLs. A short secondary constructor builds the initial state, and two copy helpers return
 * updated instances that change only the fields passed in. Derived values such as the step count
 * and disclaimer label are computed when each instance is built, so every copy reflects the data
 * it was made with.
 */
package ru.renlero.seller.registration2.steps.presentation

import app.registration.state.CompanyData
import app.registration.state.CompanyDataValidationState
import app.registration.state.StartStepData
import app.registration.state.StartStepValidationState
import ru.renlero.seller.registration2.common.presentation.model.CommodityItemsVO
import ru.renlero.seller.registration2.common.presentation.model.CountryVO
import ru.renlero.seller.registration2.common.presentation.model.OrganizationTypeVO
import ru.renlero.seller.registration2.steps.presentation.model.OrganizationCategory
import ru.renlero.seller_app.R

/**
 * Being a data class, equality and copy cover only the constructor properties, and the derived
 * values follow from those properties.
 */
data class RegistrationViewState(
    val screenState: RegistrationScreenState,
    val registrationStep: RegistrationStep,
    val isRegisterLoading: Boolean,
    val selectedCountry: CountryVO?,
    val number: String?,
    val startStepValidationState: StartStepValidationState,
    val companyDataValidationState: CompanyDataValidationState,
    val startStepData: StartStepData,
    val companyData: CompanyData,
    val registrationConsentUrl: String,
    val registrationContractUrl: String
) {

    /**
     * Equals the number of RegistrationStep constants, so adding or removing a step changes it
     * with no edit here.
     */
    val stepsCount = RegistrationStep.values().size

    /**
     * Evaluated once when the instance is built, through the organizationCategory getter below.
     * That getter can be read before its declaration because it has no backing field and reads
     * only startStepData, which the constructor has already set. Any category other than the two
     * listed gives null, meaning no disclaimer label.
     */
    val disclaimerLabelRes = when (organizationCategory) {
        OrganizationCategory.ENTREPRENEUR -> R.string.registration_entrepreneur_disclaimer_label
        OrganizationCategory.SELF_EMPLOYED -> R.string.registration_self_employed_disclaimer_label
        else -> null
    }

    /**
     * Recomputed on every read from the selected organization type's id, which is null when no
     * type is chosen.
     */
    val organizationCategory get() = OrganizationCategory.fromCode(startStepData.organizationType?.id)

    /**
     * Starts with no loading indicator, no country, no validation errors and empty company data.
     * For example, RegistrationViewState() yields the LOADING screen on the START step with empty
     * URLs.
     */
    constructor(
        screenState: RegistrationScreenState = RegistrationScreenState.LOADING,
        registrationStep: RegistrationStep = RegistrationStep.START,
        number: String? = null,
        startStepData: StartStepData = StartStepData(),
        registrationConsentUrl: String = "",
        registrationContractUrl: String = ""
    ) : this(
        screenState = screenState,
        registrationStep = registrationStep,
        isRegisterLoading = false,
        selectedCountry = null,
        number = number,
        startStepValidationState = StartStepValidationState(),
        startStepData = startStepData,
        companyDataValidationState = CompanyDataValidationState(null, null, null),
        companyData = CompanyData(),
        registrationConsentUrl = registrationConsentUrl,
        registrationContractUrl = registrationContractUrl
    )

    // Replaces the given company fields and clears their validation errors; null keeps the current value.
    fun copyWithCompanyData(
        shopName: String? = null,
        productCategories: java.util.ArrayList<registration3.CategoryVO>? = null,
        productAmount: CommodityItemsVO? = null
    ): RegistrationViewState {
        // Because null means keep, a field cannot be reset to null through this method; an empty
        // string, by contrast, counts as a new value and clears that field's error.
        val newCompanyData = CompanyData(
            shopName = shopName ?: this.companyData.shopName,
            productCategories = productCategories ?: this.companyData.productCategories,
            productAmount = productAmount ?: this.companyData.productAmount
        )
        val newCompanyDataValidationState = CompanyDataValidationState(
            shopNameError = if (shopName != null) null else this.companyDataValidationState.shopNameError,
            categoryError = if (productCategories != null) null else this.companyDataValidationState.categoryError,
            productAmountError = if (productAmount != null) null else this.companyDataValidationState.productAmountError
        )
        return this.copy(
            companyData = newCompanyData,
            companyDataValidationState = newCompanyDataValidationState
        )
    }

    // Replaces the given start step fields and clears their validation errors; null keeps the current value.
    fun copyWithStartStepData(
        inn: String? = null,
        email: String? = null,
        organizationType: OrganizationTypeVO? = null,
        firstName: String? = null,
        lastName: String? = null,
        middleName: String? = null
    ): RegistrationViewState {
        val newStartStepData = StartStepData(
            inn = inn ?: this.startStepData.inn,
            email = email ?: this.startStepData.email,
            organizationType = organizationType ?: this.startStepData.organizationType,
            firstName = firstName ?: this.startStepData.firstName,
            lastName = lastName ?: this.startStepData.lastName,
            middleName = middleName ?: this.startStepData.middleName
        )
        // Example: copyWithStartStepData(email = "a") stores "a" and sets emailError to null,
        // while innError and the other four errors stay as they were.
        val newStartStepValidationState = StartStepValidationState(
            innError = if (inn != null) null else this.startStepValidationState.innError,
            emailError = if (email != null) null else this.startStepValidationState.emailError,
            organizationTypeError = if (organizationType != null) null else this.startStepValidationState.organizationTypeError,
            firstNameError = if (firstName != null) null else this.startStepValidationState.firstNameError,
            lastNameError = if (lastName != null) null else this.startStepValidationState.lastNameError,
            middleNameError = if (middleName != null) null else this.startStepValidationState.middleNameError
        )
        // copy keeps every other property, such as screenState and the company data, unchanged.
        return this.copy(
            startStepData = newStartStepData,
            startStepValidationState = newStartStepValidationState
        )
    }
}
