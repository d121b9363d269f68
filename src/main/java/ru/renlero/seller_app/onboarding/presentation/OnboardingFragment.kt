/*
 * Shows the onboarding Compose screen from the state holder's state and turns each screen action
 * into an analytics event, and for some actions into a finishOnboarding call. The isNextClicked
 * flag on the view model links a page-indicator tap to the page change it causes, so that change
 * is not also reported as a swipe. Onboarding finishes on a tap on the last page's indicator or on
 * NextClicked.
 */
package ru.renlero.seller_app.onboarding.presentation

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.viewModels
import ru.renlero.seller_app.core.api.analytics.AnalyticsEvent
import ru.renlero.seller_app.core.base.ComposeFragment
import ru.renlero.seller_app.core.base.ViewModelFactory
import ru.renlero.seller_app.core.ui.utils.dispatchBackPressed
import tracking.AnalyticsTracker

class OnboardingFragment(
    private val appViewModelFactory: ViewModelFactory,
) : ComposeFragment<OnboardingStateHolder.OnboardingScreenState, OnboardingAction>() {

    /**
     * The view model is created through the injected factory and scoped to this fragment.
     */
    override val viewModel: OnboardingStateHolder by viewModels { appViewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The back handler given here is an empty block, so a back press runs no code of this
        // fragment.
        dispatchBackPressed { }
    }

    @Composable
    override fun ScreenWrapper() {
        // collectAsState recomposes the screen each time the state holder emits a new state.
        val state = viewModel.state.collectAsState().value

        OnboardingScreen(state) { event -> when (event) {
            is OnboardingAction.PageIndicatorClicked -> {
                // Set before the page change begins, so the PageChanging that follows is not
                // logged as a swipe.
                viewModel.isNextClicked = true
                AnalyticsTracker.track(
                    AnalyticsEvent.Onboarding.ButtonClick(
                        onboardingFeatures = viewModel.onboardingFeatures,
                        pageNumber = event.page,
                        pressButton = AnalyticsEvent.Onboarding.ClickType.NEXT
                    )
                )
                // Example: with pageCount 3, a tap on page 2 finishes onboarding, while taps on
                // pages 0 and 1 are only logged as NEXT.
                if (event.page == viewModel.pageCount - 1) {
                    viewModel.finishOnboarding()
                }
            }
            is OnboardingAction.PageChanged -> {
                AnalyticsTracker.track(
                    AnalyticsEvent.Onboarding.PageView(
                        onboardingFeatures = viewModel.onboardingFeatures,
                        pageNumber = event.page
                    )
                )
            }
            is OnboardingAction.NextClicked -> {
                // Logged as CLOSE, and onboarding finishes from any page.
                AnalyticsTracker.track(
                    AnalyticsEvent.Onboarding.ButtonClick(
                        onboardingFeatures = viewModel.onboardingFeatures,
                        pageNumber = event.page,
                        pressButton = AnalyticsEvent.Onboarding.ClickType.CLOSE
                    )
                )
                viewModel.finishOnboarding()
            }
            is OnboardingAction.PageChanging -> {
                // The flag is used once: the first PageChanging after an indicator tap only clears
                // it, and later changes are logged as swipes.
                if (viewModel.isNextClicked.not()) {
                    AnalyticsTracker.track(
                        AnalyticsEvent.Onboarding.Swipe(
                            onboardingFeatures = viewModel.onboardingFeatures,
                            pageNumber = event.page,
                            swipeDirection = when (event.isBackward) {
                                // Only isBackward == true maps to PREVIOUS; any other value maps
                                // to NEXT.
                                true -> AnalyticsEvent.Onboarding.SwipeDirection.PREVIOUS
                                else -> AnalyticsEvent.Onboarding.SwipeDirection.NEXT
                            }
                        )
                    )
                } else {
                    viewModel.isNextClicked = false
                }
            }
        } }
    }
}
