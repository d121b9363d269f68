/*
 * Adds a swipe_name parameter, then runs the step-index and onboarding-name chain on the same
 * logger.
 */
package ru.renlero.seller_app.onboarding.presentation

import ru.renlero.seller_app.common.AnalyticsLogger

class OnboardingPagerSwipedLogger(
    private val swipeName: String?,
    private val index: Int,
    private val viewModel: OnboardingViewModel,
) : (AnalyticsLogger) -> Unit {
    override fun invoke(logger: AnalyticsLogger) {
        // Built even when swipeName is null, but only invoked inside the let below.
        val nameLogger = OnboardingPagerSwipedName(index, viewModel)
        // A swipe without a name is not logged
        swipeName?.let {
            logger.params.add(Pair("swipe_name", it))
            nameLogger(logger)
        }
    }
}
