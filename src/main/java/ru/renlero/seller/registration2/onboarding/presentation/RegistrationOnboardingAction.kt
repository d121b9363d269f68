/*
 * Lists the user events the onboarding screen reports: clicks on a step or on its two buttons,
 * plus back and close.
 */
package ru.renlero.seller.registration2.onboarding.presentation

import onboarding2.OnboardingStepVO as OnboardingStep

sealed class RegistrationOnboardingAction {
    data class OnStepClick(val step: OnboardingStep) : RegistrationOnboardingAction()
    data class OnFirstButtonClick(val step: OnboardingStep) : RegistrationOnboardingAction()
    data class OnSecondButtonClick(val step: OnboardingStep) : RegistrationOnboardingAction()
    /**
     * Also sent by both error refresh buttons.
     */
    object Back : RegistrationOnboardingAction()
    object Close : RegistrationOnboardingAction()
}
