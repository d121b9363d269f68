package onboarding

import ru.renlero.seller.common.onboarding.OnboardingType

interface OnboardingStore {

    /**
     * Reads take only the type, while writes also take a key string.
     */
    fun isShown(type: OnboardingType): Boolean
    fun markShown(key: String, type: OnboardingType)
}
