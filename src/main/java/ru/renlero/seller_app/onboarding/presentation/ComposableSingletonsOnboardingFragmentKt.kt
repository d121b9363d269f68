package ru.renlero.seller_app.onboarding.presentation

import androidx.compose.runtime.Composable

// Экран онбординга с состоянием по умолчанию и без обработки действий.
internal val onboardingScreenPreview: @Composable () -> Unit = {
    OnboardingScreen(OnboardingStateHolder.OnboardingScreenState()) { }
}
