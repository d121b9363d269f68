/*
 * Shows SearchWithFilters as a design-time preview for the READY_TO_SALE_PREVIEW state, with an
 * onAction that ignores every action sent to it.
 */
package ru.renlero.seller.products.list.productList.presentation.widgets

import androidx.compose.runtime.Composable
import ru.renlero.seller.products.list.productList.presentation.ProductListPreviews
import ru.renlero.seller_app.core.preview.AppPreview

@Composable
@ThemePreviews
fun SearchWithFiltersPreview2() {
    AppPreview {
        SearchWithFilters(state = ProductListPreviews.READY_TO_SALE_PREVIEW, onAction = { })
    }
}
