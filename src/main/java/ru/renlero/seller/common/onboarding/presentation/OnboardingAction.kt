/*
 * Events sent to OnboardingViewModel.onAction. Page events carry the current page index, and
 * OnArgsTaken delivers the navigation arguments from the fragment's onCreate.
 */
package ru.renlero.seller.common.onboarding.presentation

import ru.renlero.seller_app.core.android.api.navigation.fragment.ScreenArgs
import screens.OnboardingScreen

sealed class OnboardingAction {
    data class OnNext(val page: Int) : OnboardingAction()
    data class OnSwipe(val isSwipeLeft: Boolean, val page: Int) : OnboardingAction()
    data class OnClose(val page: Int) : OnboardingAction()
    data class OnChangePage(val page: Int) : OnboardingAction()
    data class OnArgsTaken(val args: ScreenArgs<OnboardingScreen>) : OnboardingAction()
}
