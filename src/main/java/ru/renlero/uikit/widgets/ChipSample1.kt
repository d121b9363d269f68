/*
 * Draws one small chip with a fixed discount label, taking its text and fill colors from theme
 * tokens.
 */
package ru.renlero.uikit.widgets

import androidx.compose.runtime.Composable
import ru.renlero.uikit.theme.OzonTheme

object ChipSample1 {
    @Composable
    operator fun invoke() {
        ChipWithText(
            size = ButtonSizeStyle.SmallStyle, text = "-20%",
            textColor = OzonTheme.colors.ozTextPrimaryNegative,
            color = OzonTheme.colors.ozAccentAlert
        )
    }
}
