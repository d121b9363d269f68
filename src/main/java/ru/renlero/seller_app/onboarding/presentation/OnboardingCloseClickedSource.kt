/*
 * Innermost step of the close-click chain; labels the event with onboardingName as read when
 * invoked, which may be null.
 */
package ru.renlero.seller_app.onboarding.presentation

import ru.renlero.seller_app.common.AnalyticsLogger

class OnboardingCloseClickedSource(
    private val viewModel: OnboardingViewModel,
) : (AnalyticsLogger) -> Unit {
    override fun invoke(logger: AnalyticsLogger) {
        logger.label(viewModel.onboardingName)
    }
}
