/*
 * Logs a close-button click through nested callbacks: the button name "close", then the step
 * index, then the onboarding name as label.
 */
package ru.renlero.seller_app.onboarding.presentation

import ru.renlero.seller_app.common.AnalyticsLogger

class OnboardingCloseClickedLogger(
    private val index: Int,
    private val viewModel: OnboardingViewModel,
) : (AnalyticsLogger) -> Unit {
    override fun invoke(logger: AnalyticsLogger) {
        logger.buttonName("close", OnboardingCloseClickedName(index, viewModel))
    }
}
