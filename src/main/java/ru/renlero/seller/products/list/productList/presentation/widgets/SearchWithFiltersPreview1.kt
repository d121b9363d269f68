/*
 * Shows SearchWithFilters as a design-time preview for DEFAULT_PREVIEW, with an onAction that does
 * nothing, so taps change nothing.
 */
package ru.renlero.seller.products.list.productList.presentation.widgets

import androidx.compose.runtime.Composable
import ru.renlero.seller.products.list.productList.presentation.ProductListPreviews
import ru.renlero.seller_app.core.preview.AppPreview

@Composable
@ThemePreviews
fun SearchWithFiltersPreview1() {
    AppPreview {
        SearchWithFilters(state = ProductListPreviews.DEFAULT_PREVIEW, onAction = { })
    }
}
