/*
 * Renders PaginationList inside OzonTheme with secondPaginationComposable and an action handler
 * that ignores every message, for the IDE preview.
 */
package ru.renlero.seller_app.golden_feature.implementation.presentation.o3tea.goldenFeature2.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.uikit.theme.OzonTheme

@Composable
@Preview
private fun PaginationListErrorPreview() {
    OzonTheme {
        PaginationList(secondPaginationComposable) { _ -> }
    }
}
