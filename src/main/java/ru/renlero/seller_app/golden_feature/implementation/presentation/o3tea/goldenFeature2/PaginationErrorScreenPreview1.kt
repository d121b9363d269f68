/*
 * Shows PaginationScreen with previewErrorState and a no-op action handler, so its actions do
 * nothing.
 */
package ru.renlero.seller_app.golden_feature.implementation.presentation.o3tea.goldenFeature2

import androidx.compose.runtime.Composable
import ru.renlero.uikit.theme.OzonTheme

@Composable
internal fun PaginationErrorScreenPreview() {
    OzonTheme {
        PaginationScreen(previewErrorState) {}
    }
}
