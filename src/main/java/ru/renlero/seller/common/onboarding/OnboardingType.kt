package ru.renlero.seller.common.onboarding

/**
 * Each type is saved under its own settings key, so the two flows are tracked apart.
 */
enum class OnboardingType {
    MAIN,
    ADVERTISING
}
