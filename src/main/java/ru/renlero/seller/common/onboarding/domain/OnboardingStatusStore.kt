/*
 * Decides whether an onboarding should appear and records that it did, keeping the last shown flow
 * name per type in app preferences. isShown rebuilds the current flow and compares its name with
 * the saved one, so enabling another feature flag changes a merged MAIN name and makes it show
 * again. markShown must receive that flow name to stop it from appearing.
 */
package ru.renlero.seller.common.onboarding.domain

import app.localization.contract.LanguageCondition
import app.onboarding.AppSettingsHolder
import onboarding.OnboardingStore
import ru.renlero.seller.common.onboarding.OnboardingType

class OnboardingStatusStore(
    private val settingsRepository: AppSettingsHolder,
    private val getOnboardingStepsUseCase: GetOnboardingStepsUseCase,
    private val getIsRussianCurrentAppLocaleUseCase: LanguageCondition
) : OnboardingStore {

    // True when the current flow differs from the saved one and the app locale is Russian
    override fun isShown(onboardingType: OnboardingType): Boolean {
        val steps = getOnboardingStepsUseCase.execute(onboardingType)

        // This type-to-key mapping is repeated in markShown, and both must match or a saved name
        // is never read back.
        val key = when (onboardingType) {
            OnboardingType.MAIN -> "onboarding_name"
            OnboardingType.ADVERTISING -> "FEATURE_ONBOARDING_ADVERTISING"
        }
        val localKey = settingsRepository.appSettingsStorage.preferences.getString(key, "")

        // A null flow yields false whatever the locale.
        return getIsRussianCurrentAppLocaleUseCase.execute()
                && steps?.name?.takeIf { it != localKey } != null
    }

    override fun markShown(flowName: String, onboardingType: OnboardingType) {
        val key = when (onboardingType) {
            OnboardingType.MAIN -> "onboarding_name"
            OnboardingType.ADVERTISING -> "FEATURE_ONBOARDING_ADVERTISING"
        }

        settingsRepository.appSettingsStorage.putString(key, flowName.orEmpty())
    }
}
