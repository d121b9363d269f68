/*
 * Previews PaginationScreen in ERROR mode. The mock list state is not drawn; only the error card
 * appears, and a click on it would send OnRefreshClick to the no-op handler.
 */
package ru.renlero.seller_app.golden_feature.implementation.presentation.pagination

import androidx.compose.runtime.Composable
import ru.renlero.uikit.theme.OzonTheme

@OptimizedPreview
@Composable
fun PaginationErrorScreenPreview() {
    OzonTheme {
        PaginationScreen(onAction = {
        }, state = PaginationViewState(mode = PaginationViewState.Mode.ERROR, paginationState = mockDiscountSettingsState))
    }
}
