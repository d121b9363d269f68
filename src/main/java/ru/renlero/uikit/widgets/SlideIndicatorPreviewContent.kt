/*
 * Previews the standalone bar with an empty Modifier, inside the theme so its background color
 * resolves.
 */
package ru.renlero.uikit.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.renlero.uikit.theme.OzonTheme

private object SlideIndicatorPreviewContent {
    @Composable
    operator fun invoke() {
        OzonTheme {
            SlideIndicator(modifier = Modifier)
        }
    }
}
