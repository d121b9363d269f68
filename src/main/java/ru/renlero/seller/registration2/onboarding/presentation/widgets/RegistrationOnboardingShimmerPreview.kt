/*
 * Compose preview that renders RegistrationOnboardingShimmer called with no arguments.
 */
package ru.renlero.seller.registration2.onboarding.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
fun RegistrationOnboardingShimmerPreview() {
    RegistrationOnboardingShimmer()
}
