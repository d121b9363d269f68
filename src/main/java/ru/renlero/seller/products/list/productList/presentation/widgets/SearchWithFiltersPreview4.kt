/*
 * Shows SearchWithFilters as a design-time preview for ARCHIVED_PREVIEW, with an empty onAction
 * lambda so any action the widget sends is dropped.
 */
package ru.renlero.seller.products.list.productList.presentation.widgets

import androidx.compose.runtime.Composable
import ru.renlero.seller.products.list.productList.presentation.ProductListPreviews
import ru.renlero.seller_app.core.preview.AppPreview

@ThemePreviews
@Composable
fun SearchWithFiltersPreview4() {
    AppPreview {
        SearchWithFilters(state = ProductListPreviews.ARCHIVED_PREVIEW, onAction = { })
    }
}
