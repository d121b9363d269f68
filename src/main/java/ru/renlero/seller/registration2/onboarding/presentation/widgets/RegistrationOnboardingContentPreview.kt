package ru.renlero.seller.registration2.onboarding.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.seller.registration2.onboarding.presentation.PreviewState

@Preview
@Composable
fun RegistrationOnboardingContentPreview() {
    // Uses the shared preview state. onAction ignores every action, so clicks do nothing here.
    RegistrationOnboardingContent(
        state = PreviewState.previewState,
        onAction = {},
    )
}
