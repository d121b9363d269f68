/*
 * Preview of the whole registration screen in OzonTheme with the Initial view state, loading off,
 * and events ignored.
 */
package ru.renlero.seller.registration.steps.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.uikit.theme.OzonTheme

@Composable
@Preview
private fun RegistrationScreenPreview() {
    OzonTheme {
        RegistrationScreen(
            state = RegistrationViewState.Initial,
            isLoading = false,
            onAction = {}
        )
    }
}
