package ru.renlero.seller.common.onboarding

import app.di3.AppComponent2
import app.onboarding.OnboardingScreens
import ru.renlero.seller.common.onboarding.domain.GetOnboardingStepsUseCase
import stubs.server.BackendStandIn
import stubs.server.installPushRoutes

/**
 * For the tests that drive the running app past its first screens: the device has already seen the
 * current first-run carousels (marked through the app's own store) and the stand-in's users have answered the push
 * pop-up, so the dashboard and the advertising list open without them (OnboardingCarouselTest shows
 * the carousel itself, PushPopUpTest the pop-up).
 */
object CarouselsSeen {
    fun mark(component: AppComponent2, backend: BackendStandIn) {
        val flows = GetOnboardingStepsUseCase(OnboardingScreens())
        OnboardingType.values().forEach { type ->
            flows.execute(type)?.let { component.onboardingStore().markShown(it.name, type) }
        }
        backend.installPushRoutes().apply { backend.users.keys.forEach { id -> chosen[id] = defaults.mapTo(mutableSetOf()) { it.first } } }
    }
}
