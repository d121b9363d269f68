/*
 * Previews LOADING mode with the mock list state. Because LOADING draws only the shimmer and never
 * reads the list, the result matches the preview that uses the default state.
 */
package ru.renlero.seller_app.golden_feature.implementation.presentation.pagination

import androidx.compose.runtime.Composable
import ru.renlero.uikit.theme.OzonTheme

@OptimizedPreview
@Composable
fun PaginationLoadingScreenPreview() {
    OzonTheme {
        PaginationScreen(onAction = {
        }, state = PaginationViewState(mode = PaginationViewState.Mode.LOADING, paginationState = mockDiscountSettingsState))
    }
}
