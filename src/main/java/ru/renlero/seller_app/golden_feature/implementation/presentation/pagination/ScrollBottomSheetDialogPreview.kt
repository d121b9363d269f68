/*
 * Previews ScrollBottomSheetDialogTest in LOADING mode. The sheet's list still shows the mock list
 * state, while the refresh wrapper receives isRefreshEnable = false.
 */
package ru.renlero.seller_app.golden_feature.implementation.presentation.pagination

import androidx.compose.runtime.Composable
import ru.renlero.uikit.theme.OzonTheme

@OptimizedPreview
@Composable
fun ScrollBottomSheetDialogPreview() {
    OzonTheme {
        ScrollBottomSheetDialogTest(onAction = {
        }, PaginationViewState(mode = PaginationViewState.Mode.LOADING, paginationState = mockDiscountSettingsState))
    }
}
