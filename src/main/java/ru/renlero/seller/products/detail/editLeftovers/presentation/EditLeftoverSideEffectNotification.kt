/*
 * Shows a side effect as a Notification, taking its icon and resolved message text, and always
 * using the theme's negative primary text color.
 */
package ru.renlero.seller.products.detail.editLeftovers.presentation

import androidx.compose.runtime.Composable
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.Notification

class EditLeftoverSideEffectNotification(val sideEffect: EditLeftoverSideEffect) {
    @Composable
    operator fun invoke() {
        Notification(
        icon = sideEffect.iconRes(),
        text = sideEffect.message().asString(),
        color = OzonTheme.colors.ozTextPrimaryNegative
        )

    }
}
