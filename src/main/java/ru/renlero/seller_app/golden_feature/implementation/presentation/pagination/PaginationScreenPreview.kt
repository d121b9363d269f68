/*
 * Previews CONTENT mode, where the mock list state is shown inside SwipeRefreshWidget. Setting
 * isRefreshing = true passes refreshing = true, so the preview shows the refreshing state.
 */
package ru.renlero.seller_app.golden_feature.implementation.presentation.pagination

import androidx.compose.runtime.Composable
import ru.renlero.uikit.theme.OzonTheme

@OptimizedPreview
@Composable
fun PaginationScreenPreview() {
    OzonTheme {
        PaginationScreen(
            onAction = {
            },
            state = PaginationViewState(
                paginationState = mockDiscountSettingsState,
                mode = PaginationViewState.Mode.CONTENT,
                isRefreshing = true
            )
        )
    }
}
