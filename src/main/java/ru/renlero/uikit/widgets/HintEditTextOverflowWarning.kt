/*
 * Draws the 2.dp underline of the hint fields; as an AnimatedVisibilityScope extension, it can
 * only be called from AnimatedVisibility content.
 */
package ru.renlero.uikit.widgets

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import ru.renlero.uikit.theme.OzonTheme

@Composable
internal fun AnimatedVisibilityScope.HintEditTextOverflowWarning(isWarning: Boolean) {
    Divider(
        color = if (isWarning) {
            OzonTheme.colors.ozTextWarning
        } else {
            OzonTheme.colors.ozAccentAlert
        },
        thickness = 2.dp
    )
}
