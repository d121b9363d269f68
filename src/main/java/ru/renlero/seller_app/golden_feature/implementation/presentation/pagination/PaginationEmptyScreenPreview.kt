/*
 * Previews PaginationScreen in EMPTY mode with the mock list state. That branch never reads the
 * list, so only the empty-list message is drawn, with no retry action.
 */
package ru.renlero.seller_app.golden_feature.implementation.presentation.pagination

import androidx.compose.runtime.Composable
import ru.renlero.uikit.theme.OzonTheme

@OptimizedPreview
@Composable
fun PaginationEmptyScreenPreview() {
    OzonTheme {
        PaginationScreen(onAction = {
        }, state = PaginationViewState(mode = PaginationViewState.Mode.EMPTY, paginationState = mockDiscountSettingsState))
    }
}
