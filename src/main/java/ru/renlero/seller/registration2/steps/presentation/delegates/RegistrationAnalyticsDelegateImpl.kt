/*
 * Sends registration form values and screen names to Analytics, based on the registration step
 * held in the shared view state. Every member reads the step afresh through currentStep, so
 * results follow whatever step the state holds at the time of the call.
 */
package ru.renlero.seller.registration2.steps.presentation.delegates

import analytics.Analytics
import com.google.android.gms.internal.mlkit_vision_barcode.logInput
import ru.renlero.seller.registration2.steps.presentation.RegistrationStep
import ru.renlero.seller.registration2.steps.presentation.RegistrationViewState
import ru.renlero.seller.registration2.steps.presentation.model.OrganizationCategory
import ru.renlero.seller_app.core.viewmodel_delegate.StateViewModelDelegate

class RegistrationAnalyticsDelegateImpl :
    StateViewModelDelegate<RegistrationViewState>() {

    /**
     * Sends only the fields of the current step, read from a single snapshot of
     * concurrentState.value taken per call; nullable fields such as an unselected country reach
     * logInput as null.
     */
    fun logInputEventsForCurrentStep() {
        // The when lists every RegistrationStep without an else, so a new step value must be
        // handled here before this compiles.
        when (currentStep) {
            RegistrationStep.START -> concurrentState.value.run {
                with(Analytics) {
                    logInput("registration_taxID", startStepData.inn)
                    logInput("registration_email_for_notifications", startStepData.email)
                    logInput("registration_country", selectedCountry?.name)
                    with(startStepData) {
                        logInput("registration_organisationType", organizationType?.name)
                        // Name parts are sent only for self-employed sellers; every other category
                        // skips them.
                        if (organizationCategory == OrganizationCategory.SELF_EMPLOYED) {
                            logInput("registration_name", firstName)
                            logInput("registration_middle_name", middleName)
                            logInput("registration_surname", lastName)
                        }
                    }
                }
            }
            RegistrationStep.ORGANIZATION_DATA -> concurrentState.value.run {
                with(Analytics) {
                    logInput("registration_company_name", companyData.shopName)
                    // Categories are joined with the default ", " separator, so categories A and B
                    // give "A, B" and an empty list gives an empty string.
                    logInput("registration_main_category",
                        companyData.productCategories.joinToString { it.name })
                    // Product count is sent for every category except self-employed, the opposite
                    // of the name check on the start step.
                    if (organizationCategory != OrganizationCategory.SELF_EMPLOYED) {
                        logInput("registration_products_count", companyData.productAmount?.value)
                    }
                }
            }
        }
    }

    /**
     * Like the input logging, this when covers each step with no fallback, so the screen name
     * always matches the current step.
     */
    val currentScreenName: String
        get() = when (currentStep) {
            RegistrationStep.START -> "registration_welcome_1"
            RegistrationStep.ORGANIZATION_DATA -> "registration_registration_welcome_3"
        }

    /**
     * Has no backing field; each read goes to concurrentState, so it never holds a stale step.
     */
    val currentStep: RegistrationStep
        get() {
            return concurrentState.value.registrationStep
        }
}
