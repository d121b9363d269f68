/*
 * Previews PaginationScreen in ERROR mode with paginationState left at its default, so only the
 * error card shows and no list data is involved.
 */
package ru.renlero.seller_app.golden_feature.implementation.presentation.pagination

import androidx.compose.runtime.Composable
import ru.renlero.uikit.theme.OzonTheme

@OptimizedPreview
@Composable
fun PaginationFullErrorScreenPreview() {
    OzonTheme {
        PaginationScreen(onAction = {
        }, state = PaginationViewState(mode = PaginationViewState.Mode.ERROR))
    }
}
