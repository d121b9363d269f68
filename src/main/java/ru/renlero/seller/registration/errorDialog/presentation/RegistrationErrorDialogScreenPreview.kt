package ru.renlero.seller.registration.errorDialog.presentation

import androidx.compose.runtime.Composable

/**
 * onBack is a no-op, so back does nothing here.
 */
@Composable
fun RegistrationErrorDialogScreenPreview() {
    RegistrationErrorDialogScreen(
        onBack = {},
    )
}
