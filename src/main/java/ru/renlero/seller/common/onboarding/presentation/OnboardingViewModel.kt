/*
 * Drives the onboarding screen: when the screen becomes ready it asks the use case for the flow of
 * the current onboarding type. If a flow comes back, it logs a screen view and publishes the
 * flow's steps as view state; if not, it closes at once. Pager actions then arrive in
 * handleAction, and each one is logged under the flow name. Pressing next on the last page, or
 * closing, marks the onboarding as shown in the store and closes the router. markScreenReady reads
 * onboardingType, so OnArgsTaken must be handled before it for the argument's type to be used.
 */
package ru.renlero.seller.common.onboarding.presentation

import delegates.AbTestingDelegate
import analytics.Analytics
import ru.renlero.seller.common.onboarding.OnboardingType
import ru.renlero.seller.common.onboarding.domain.GetOnboardingStepsUseCase
import ru.renlero.seller_app.core.api.analytics.AnalyticsEvent
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import onboarding.OnboardingStore
import onboarding.model.OnboardingStep

class OnboardingViewModel(
    private val getStepsUseCase: GetOnboardingStepsUseCase,
    private val onboardingHelper: OnboardingStore,
    private val router: ScreenRouter
) :
    FlowViewModel<OnboardingViewModel.OnboardingViewState, OnboardingAction>(OnboardingViewState()) {
    data class OnboardingViewState(
        val steps: List<OnboardingStep> = emptyList(),
        val nextButtonEnabled: Boolean = true,
    )

    /**
     * Reads and writes go through AbTestingDelegate; the value is both the use case's input and
     * the key passed to markShown.
     */
    private var onboardingType: OnboardingType by AbTestingDelegate()

    // The page change caused by the next button is not reported as a swipe
    private var skipNextSwipe = false
    /**
     * Used only to find the last page; it stays 0 when no flow is loaded.
     */
    private var stepCount = 0
    /**
     * Stays at its initial value if the use case returns no flow, and finishOnboarding is then
     * called with that value.
     */
    private var onboardingName: String = ""

    override fun screenName(): String = "onboard"

    override fun markScreenReady() {
        super.markScreenReady()
        // A null flow still goes through finishOnboarding, so the type is marked shown even though
        // no step was displayed.
        val flow = getStepsUseCase.execute(onboardingType)
        if (flow != null) {
            onboardingName = flow.name
            stepCount = flow.steps.size

            Analytics.instance.logEvent(
                AnalyticsEvent.ScreenViewEvent(
                    screenName(),
                    mapOf("onboard_type" to onboardingName)
                )
            )
            // Only the steps are passed, so nextButtonEnabled keeps its default of true.
            setViewState(
                OnboardingViewState(
                    flow.steps
                )
            )
        } else {
            finishOnboarding()
        }
    }

    private fun finishOnboarding() {
        onboardingHelper.markShown(onboardingName, onboardingType)
        router.close()
    }

    override fun handleAction(action: OnboardingAction) {
        when (action) {
            is OnboardingAction.OnNext -> {
                // Stays set until the next OnSwipe, which consumes it whatever its direction.
                skipNextSwipe = true
                Analytics.instance.logEvent(
                    AnalyticsEvent.Onboarding.OnboardingClickEvent(
                        onboardingName,
                        action.page,
                        AnalyticsEvent.Onboarding.ClickType.NEXT
                    )
                )
                // Pages are zero-based: with 3 steps, OnNext on page 2 finishes the onboarding,
                // while pages 0 and 1 are only logged.
                if (action.page == stepCount - 1) {
                    finishOnboarding()
                }
            }
            is OnboardingAction.OnChangePage -> {
                // Every page change is logged, including those caused by the next button, unlike
                // OnSwipe.
                Analytics.instance.logEvent(
                    AnalyticsEvent.Onboarding.OnboardingViewEvent(
                        onboardingName,
                        action.page,
                    )
                )
            }
            is OnboardingAction.OnClose -> {
                Analytics.instance.logEvent(
                    AnalyticsEvent.Onboarding.OnboardingClickEvent(
                        onboardingName,
                        action.page,
                        AnalyticsEvent.Onboarding.ClickType.CLOSE
                    )
                )
                // Close finishes the onboarding from any page, not only the last.
                finishOnboarding()
            }
            is OnboardingAction.OnSwipe -> {
                if (!skipNextSwipe) {
                    Analytics.instance.logEvent(
                        AnalyticsEvent.Onboarding.OnboardingSwipeEvent(
                            onboardingName,
                            action.page,
                            if (action.isSwipeLeft)
                                AnalyticsEvent.Onboarding.SwipeDirection.PREVIOUS
                            else
                                AnalyticsEvent.Onboarding.SwipeDirection.NEXT
                        )
                    )
                } else {
                    skipNextSwipe = false
                }
            }
            is OnboardingAction.OnArgsTaken -> {
                val typeName = action.args.getRequiredArg(action.args.screen.typeNameArgument)
                // valueOf throws IllegalArgumentException if the argument matches no
                // OnboardingType constant name.
                onboardingType = OnboardingType.valueOf(typeName)
            }
        }
    }
}
