/*
 * Renders the previewEnabledFirst composable inside OzonTheme, so theme colors and typography
 * resolve in the preview.
 */
package ru.renlero.seller.products.detail.editLeftovers.presentation

import androidx.compose.runtime.Composable
import ru.renlero.uikit.theme.OzonTheme

class LeftoversLoadingPreviewContent {
    @Composable
    operator fun invoke() {
        OzonTheme { previewEnabledFirst() }
    }
}
