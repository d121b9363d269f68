/*
 * The preview wraps an empty body in the app theme, so it renders nothing.
 */
package ru.renlero.seller_app.onboarding.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.uikit.theme.OzonTheme

@Composable
@Preview
internal fun OnboardingScreenPreview() = OzonTheme {

}
