package ru.renlero.seller.registration2.onboarding.presentation

import onboarding2.OnboardingStepVO as OnboardingStep

/**
 * The defaults describe the first open: shimmer, not refreshing, no steps.
 */
data class RegistrationOnboardingViewState(
    val screenState: ScreenState = ScreenState.LOADING_SHIMMER,
    val isRefreshing: Boolean = false,
    val steps: List<OnboardingStep> = emptyList()
) {

    enum class ScreenState {
        LOADING_SHIMMER, //первая загрузка экрана
        GENERAL_ERROR, //обычная ошибка
        NO_CONNECTION_ERROR, //ошибка вызванная отсутствием соединения
        CONTENT //успешное отображение данных
    }
}
