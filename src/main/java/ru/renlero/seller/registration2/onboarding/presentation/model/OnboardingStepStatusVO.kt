/*
 * Step statuses passed as the status of OnboardingStep widgets.
 */
package ru.renlero.seller.registration2.onboarding.presentation.model

enum class OnboardingStepStatusVO {
    READY,
    WAITING,
    DONE,
    WARNING,
    ERROR,
    DISABLED,
}
