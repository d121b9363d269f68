/*
 * Fixed preview view state: the general-error screen over four onboarding steps, with only the
 * application step opened.
 */
package ru.renlero.seller.registration2.onboarding.presentation

import onboarding2.OnboardingStepVO as OnboardingStep
import onboarding2.StepTextProvider

internal object PreviewState {
    /**
     * With GENERAL_ERROR, the screen shows the error message and never draws these steps.
     */
    val previewState = RegistrationOnboardingViewState(
        screenState = RegistrationOnboardingViewState.ScreenState.GENERAL_ERROR,
        steps = listOf(
            OnboardingStep(type = StepTextProvider.ApplicationStep, isOpened = true),
            OnboardingStep(type = StepTextProvider.ProductCreateStep),
            OnboardingStep(type = StepTextProvider.WarehousesStep),
            OnboardingStep(type = StepTextProvider.ProductStockStep)
        )
    )
}
