package ru.renlero.seller.registration.errorDialog.presentation

import androidx.compose.runtime.Composable

/**
 * onAction is a no-op, so actions do nothing here.
 */
@Composable
fun RegistrationErrorDialogScreenPreview() {
    RegistrationErrorDialogScreen(
        onAction = {},
    )
}
