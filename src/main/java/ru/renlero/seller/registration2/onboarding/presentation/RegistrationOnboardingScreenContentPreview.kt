/*
 * Previews the onboarding screen inside the app theme using the fixed preview state.
 */
package ru.renlero.seller.registration2.onboarding.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.uikit.theme.OzonTheme

@Preview
@Composable
fun RegistrationOnboardingScreenContentPreview() {
    OzonTheme {
        // Actions are ignored.
        RegistrationOnboardingScreen(state = PreviewState.previewState) { }
    }
}
