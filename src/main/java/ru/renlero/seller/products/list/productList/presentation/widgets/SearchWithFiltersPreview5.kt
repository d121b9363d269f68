/*
 * Shows SearchWithFilters as a design-time preview for the REQUIRES_IMPROVEMENT_PREVIEW state,
 * with an empty onAction so any action the widget sends is dropped.
 */
package ru.renlero.seller.products.list.productList.presentation.widgets

import androidx.compose.runtime.Composable
import ru.renlero.seller.products.list.productList.presentation.ProductListPreviews
import ru.renlero.seller_app.core.preview.AppPreview

@ThemePreviews
@Composable
fun SearchWithFiltersPreview5() {
    AppPreview {
        SearchWithFilters(state = ProductListPreviews.REQUIRES_IMPROVEMENT_PREVIEW, onAction = { })
    }
}
