package ru.renlero.seller.common.onboarding

import app.di3.AppComponent2
import app.onboarding.OnboardingScreens
import ru.renlero.seller.common.onboarding.domain.GetOnboardingStepsUseCase

/**
 * For the tests that drive the running app past its first screens: the device has already seen the
 * current first-run carousels (marked through the app's own store), so the dashboard and the
 * advertising list open without them (OnboardingCarouselTest shows the carousel itself).
 */
object CarouselsSeen {
    fun mark(component: AppComponent2) {
        val flows = GetOnboardingStepsUseCase(OnboardingScreens())
        OnboardingType.values().forEach { type ->
            flows.execute(type)?.let { component.onboardingStore().markShown(it.name, type) }
        }
    }
}
