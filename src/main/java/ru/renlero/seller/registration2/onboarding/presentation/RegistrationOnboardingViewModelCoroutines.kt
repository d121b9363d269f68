/*
 * Extensions on the view model that load steps into the view state and reload them after a product
 * is created.
 */
package ru.renlero.seller.registration2.onboarding.presentation

import onboarding2.StepTextProvider
import ru.renlero.seller.registration2.onboarding.presentation.model.OnboardingStepStatusVO

internal suspend fun RegistrationOnboardingViewModel.loadOnboardingParameters() {
    val steps = getOnboardingParametersUseCase.execute()
    // Reached only after execute returns, so a throw leaves the state as it was; success shows
    // CONTENT and ends refreshing.
    viewState = viewState.copy(
        screenState = RegistrationOnboardingViewState.ScreenState.CONTENT,
        isRefreshing = false,
        steps = steps
    )
}

internal suspend fun RegistrationOnboardingViewModel.subscribeEventBusEvents() {
    mainEventBus.subscribeSignal("product_created") {
        // Reload only when a ProductCreateStep sits at READY.
        val isProductStepWaitingForResult = viewState.steps.firstOrNull {
            it.type == StepTextProvider.ProductCreateStep && it.status == OnboardingStepStatusVO.READY
        } != null

        if (isProductStepWaitingForResult) {
            reloadOnboardingParameters()
        }
    }
}
