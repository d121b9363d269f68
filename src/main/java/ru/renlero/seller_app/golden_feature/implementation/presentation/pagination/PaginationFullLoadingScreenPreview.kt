/*
 * Previews PaginationScreen in LOADING mode with the default paginationState; this mode draws only
 * the 25-item shimmer.
 */
package ru.renlero.seller_app.golden_feature.implementation.presentation.pagination

import androidx.compose.runtime.Composable
import ru.renlero.uikit.theme.OzonTheme

@OptimizedPreview
@Composable
fun PaginationFullLoadingScreenPreview() {
    OzonTheme {
        PaginationScreen(onAction = {
        }, state = PaginationViewState(mode = PaginationViewState.Mode.LOADING))
    }
}
