/*
 * Logs push_settings_enable at index 0; with one step, 0 equals stepCount - 1, so onboarding
 * completes.
 */
package ru.renlero.seller_app.onboarding.presentation

class OnboardingSetPushSettingsOnSuccess(
    private val viewModel: OnboardingViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.logButtonClick("push_settings_enable", 0)
    }
}
