/*
 * Renders an unselected radio button inside the theme so its colors resolve, for previewing.
 */
package ru.renlero.uikit.widgets

import androidx.compose.runtime.Composable
import ru.renlero.uikit.theme.OzonTheme

private object RadioButtonPreviewContent {
    @Composable
    operator fun invoke() {
        OzonTheme {
            RadioButton(selected = false)
        }
    }
}
