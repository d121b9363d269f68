/*
 * Middle step of the close-click chain: passes the step index to sourceScreen and nests
 * OnboardingCloseClickedSource for the label.
 */
package ru.renlero.seller_app.onboarding.presentation

import ru.renlero.seller_app.common.AnalyticsLogger

class OnboardingCloseClickedName(
    private val index: Int,
    private val viewModel: OnboardingViewModel,
) : (AnalyticsLogger) -> Unit {
    override fun invoke(logger: AnalyticsLogger) {
        logger.sourceScreen(index, OnboardingCloseClickedSource(viewModel))
    }
}
