/*
 * Reports registration progress to analytics, based on the registration step held in the
 * delegate's state. getStep reads that step, getAnalyticsScreenName turns it into a screen name,
 * and logInputEventsForCurrentStep sends the fields filled on that step as user properties. On the
 * personal and organization steps, which fields are sent also depends on the organization category
 * the state reports.
 */
package ru.renlero.seller.registration.steps.presentation.delegates

import analytics.Analytics
import analytics.setUserProperty
import ru.renlero.seller.registration.steps.presentation.RegistrationStep
import ru.renlero.seller.registration.steps.presentation.model.OrganizationCategory
import ru.renlero.seller_app.core.viewmodel_delegate.ViewModelDelegate

class RegistrationAnalyticsDelegateImpl : ViewModelDelegate() {

    /**
     * Maps each of the three steps to a fixed name; because the when is used as a value, a new
     * step will not compile until it gets a branch here.
     */
    fun getAnalyticsScreenName(): String {
        return when (getStep()) {
            RegistrationStep.START -> "registration_welcome_1"
            RegistrationStep.PERSONAL_DATA -> "registration_registration_welcome_2"
            RegistrationStep.ORGANIZATION_DATA -> "registration_registration_welcome_3"
        }
    }

    /**
     * Reads the step from the current state on every call, so later state changes show up.
     */
    fun getStep(): RegistrationStep = state.value.registrationStep

    fun logInputEventsForCurrentStep() {
        // Takes one snapshot of the state so every property below comes from the same value; this
        // local hides the delegate's own state.
        val state = state.value
        when (getStep()) {
            RegistrationStep.START -> {
                Analytics.setUserProperty(
                    "registration_taxID",
                    state.inn
                )
                Analytics.setUserProperty(
                    "registration_email_for_notifications",
                    state.email
                )
                Analytics.setUserProperty(
                    "registration_country",
                    state.selectedCountry?.name
                )
                Analytics.setUserProperty(
                    "registration_organisationType",
                    state.organizationType?.name
                )
            }

            RegistrationStep.PERSONAL_DATA -> {
                // Entities send only the company name; every other category sends the three name
                // parts instead.
                when (state.getOrganizationCategory()) {
                    OrganizationCategory.ENTITY -> {
                        Analytics.setUserProperty(
                            "registration_legal_name",
                            state.individualData.companyName
                        )
                    }

                    else -> {
                        Analytics.setUserProperty(
                            "registration_name",
                            state.individualData.firstName
                        )
                        Analytics.setUserProperty(
                            "registration_middle_name",
                            state.individualData.middleName
                        )
                        Analytics.setUserProperty(
                            "registration_surname",
                            state.individualData.lastName
                        )
                    }
                }
            }

            RegistrationStep.ORGANIZATION_DATA -> {
                Analytics.setUserProperty(
                    "registration_company_name",
                    state.companyData.shopName
                )
                Analytics.setUserProperty(
                    "registration_main_category",
                    state.companyData.productCategories.joinToString { it.name }
                )
                Analytics.setUserProperty(
                    "registration_promocode",
                    state.companyData.promoCode
                )
                // Self-employed users skip the product count; a null productAmount sends a null
                // value.
                if (state.getOrganizationCategory() != OrganizationCategory.SELF_EMPLOYED) {
                    Analytics.setUserProperty(
                        "registration_products_count",
                        state.companyData.productAmount?.value
                    )
                }
            }
        }
    }
}
