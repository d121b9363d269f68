/*
 * Error callback for setting push settings: logs and shows the error, then sets nextButtonEnabled
 * to true while copy keeps the steps unchanged.
 */
package ru.renlero.seller_app.onboarding.presentation

import ru.renlero.seller_app.common.util.RxError

class OnboardingSetPushSettingsOnFail(
    private val viewModel: OnboardingViewModel,
) : (RxError) -> Unit {
    override fun invoke(error: RxError) {
        viewModel.logError(error)
        viewModel.showError(error)
        viewModel.viewState = viewModel.viewState.copy(nextButtonEnabled = true)
    }
}
