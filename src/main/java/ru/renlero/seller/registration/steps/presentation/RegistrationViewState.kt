/*
 * Holds the immutable state of a multi-step seller registration screen: loading status, current
 * step, chosen country, the organization, contact, personal and shop data entered so far, and the
 * validation errors for each field. The copyWith helpers change the state by merging only their
 * non-null arguments into a new instance. Each also clears the validation error of every field it
 * was given, so a field the user has just edited stops showing its old error. The organization
 * type id picks a category, and the category picks the disclaimer string resource.
 */
package ru.renlero.seller.registration.steps.presentation

import app.registration.validation.CompanyData
import app.registration.validation.CompanyDataValidationState
import app.registration.validation.IndividualData
import app.registration.validation.PersonalDataValidationState
import app.registration.validation.StartStepValidationState
import ru.renlero.seller.registration.common.presentation.model.CommodityCategoryVO
import ru.renlero.seller.registration.common.presentation.model.CommodityItemsVO
import ru.renlero.seller.registration.common.presentation.model.CountryVO
import ru.renlero.seller.registration.common.presentation.model.OrganizationTypeVO
import ru.renlero.seller.registration.steps.presentation.model.OrganizationCategory
import ru.renlero.seller_app.R

data class RegistrationViewState(
    val screenState: RegistrationScreenState = RegistrationScreenState.LOADING,
    val registrationStep: RegistrationStep = RegistrationStep.START,
    val selectedCountry: CountryVO? = null,
    val startStepValidationState: StartStepValidationState = StartStepValidationState(null, null, null),
    val isRegisterLoading: Boolean = false,
    val personalDataValidationState: PersonalDataValidationState = PersonalDataValidationState(),
    val companyDataValidationState: CompanyDataValidationState = CompanyDataValidationState(null, null, null, null),
    val organizationType: OrganizationTypeVO? = null,
    val inn: String? = null,
    val email: String? = null,
    val number: String? = null,
    val individualData: IndividualData = IndividualData(),
    val companyData: CompanyData = CompanyData(),
    val registrationConsentUrl: String = "",
    val registrationContractUrl: String = ""
) {
    /**
     * Equals the number of RegistrationStep constants. Because it is declared in the body, it
     * takes no part in the generated equals, hashCode or copy.
     */
    val stepCount = RegistrationStep.values().size

    /**
     * Evaluated once when each instance is built, so every copy recomputes it from that copy's
     * organizationType. A legal entity, or no type chosen yet, gives null, meaning no disclaimer
     * label.
     */
    val disclaimerLabelId = when (getOrganizationCategory()) {
        OrganizationCategory.ENTREPRENEUR -> R.string.registration_entrepreneur_disclaimer_label
        OrganizationCategory.SELF_EMPLOYED -> R.string.registration_self_employed_disclaimer_label
        else -> null
    }

    // Maps the organization type id to its category; any other known id is a legal entity.
    fun getOrganizationCategory(): OrganizationCategory? =
        when (organizationType?.id) {
            1 -> OrganizationCategory.ENTREPRENEUR
            14 -> OrganizationCategory.SELF_EMPLOYED
            // No type has been chosen yet, so there is no category, and disclaimerLabelId is also
            // null.
            null -> null
            else -> OrganizationCategory.ENTITY
        }

    // Each non-null argument replaces the stored value and clears its validation error.
    fun copyWithOrganization(
        inn: String? = null,
        email: String? = null,
        organizationType: OrganizationTypeVO? = null
    ): RegistrationViewState {
        // Example: copyWithOrganization(email = "x") keeps inn, organizationType, innError and
        // organizationTypeError, and clears only emailError. Since null means "unchanged", this
        // helper can never reset a field back to null.
        return copy(
            startStepValidationState = startStepValidationState.copy(
                innError = if (inn != null) null else startStepValidationState.innError,
                emailError = if (email != null) null else startStepValidationState.emailError,
                organizationTypeError = if (organizationType != null) null else startStepValidationState.organizationTypeError
            ),
            inn = inn ?: this.inn,
            email = email ?: this.email,
            organizationType = organizationType ?: this.organizationType
        )
    }

    /**
     * Follows the same merge rule for the three name fields and their errors, keyed to the
     * individual data instead of the organization.
     */
    fun copyWithIndividualData(
        firstName: String? = null,
        lastName: String? = null,
        middleName: String? = null
    ): RegistrationViewState {
        // Builds a fresh IndividualData from the three merged names instead of copying the old
        // one.
        return copy(
            individualData = IndividualData(
                firstName = firstName ?: individualData.firstName,
                lastName = lastName ?: individualData.lastName,
                middleName = middleName ?: individualData.middleName
            ),
            personalDataValidationState = personalDataValidationState.copy(
                firstNameError = if (firstName != null) null else personalDataValidationState.firstNameError,
                lastNameError = if (lastName != null) null else personalDataValidationState.lastNameError,
                middleNameError = if (middleName != null) null else personalDataValidationState.middleNameError
            )
        )
    }

    /**
     * Merges the shop details into companyData and clears the matching companyDataValidationState
     * errors. Arguments left null keep both their stored value and their error.
     */
    fun copyWithCommodityItems(
        shopName: String? = null,
        productCategories: ArrayList<CommodityCategoryVO>? = null,
        productAmount: CommodityItemsVO? = null,
        promoCode: String? = null
    ): RegistrationViewState {
        // productCategories replaces the whole stored list when non-null. An empty list still
        // counts as non-null, so passing one clears categoryError even though no category is
        // selected.
        return copy(
            companyData = companyData.copy(
                shopName = shopName ?: companyData.shopName,
                productCategories = productCategories ?: companyData.productCategories,
                productAmount = productAmount ?: companyData.productAmount,
                promoCode = promoCode ?: companyData.promoCode
            ),
            companyDataValidationState = companyDataValidationState.copy(
                shopNameError = if (shopName != null) null else companyDataValidationState.shopNameError,
                categoryError = if (productCategories != null) null else companyDataValidationState.categoryError,
                productAmountError = if (productAmount != null) null else companyDataValidationState.productAmountError,
                promoCodeError = if (promoCode != null) null else companyDataValidationState.promoCodeError
            )
        )
    }
}
