package ru.renlero.seller.registration2.common.presentation.widgets

import androidx.compose.runtime.Composable

// Close icon content for the registration top bar, with the default modifier
internal fun registrationTopBarCloseIconLambda(onClick: () -> Unit): @Composable (() -> Unit) = {
    RegistrationTopBarCloseIcon(onCloseClick = onClick)
}
