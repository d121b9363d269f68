/*
 * Decides whether a DONE onboarding step is shown opened, using a boolean kept in user
 * preferences.
 */
package ru.renlero.seller.registration2.onboarding.domain.usecase

import javax.inject.Inject
import onboarding2.StepTextProvider as OnboardingStepType
import userprefs.UserPrefsHolder

class SetupIsOpenedStateForStepsUseCase @Inject constructor(
    private val repository: UserPrefsHolder
) {
    // A done product creation step is opened only until it has been shown once
    fun execute(type: OnboardingStepType): Boolean {
        return when (type) {
            // The flag is read first and then set to true, so the first call returns true and
            // every later call returns false. Any other step type always returns false.
            OnboardingStepType.ProductCreateStep ->
                !repository.userPrefs.getBoolean(KEY_FOR_PRODUCT_CREATE_STEP_WAS_DONE, false).also {
                    repository.userPrefs.putBoolean(KEY_FOR_PRODUCT_CREATE_STEP_WAS_DONE, true)
                }
            else -> false
        }
    }

    companion object {
        private const val KEY_FOR_PRODUCT_CREATE_STEP_WAS_DONE =
            "PRODUCT_CREATE_STEP_WAS_DONE"
    }
}
