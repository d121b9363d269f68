/*
 * Shows SearchWithFilters as a design-time preview for WITH_ERRORS_PREVIEW, with an empty onAction
 * so no action sent from the widget is handled.
 */
package ru.renlero.seller.products.list.productList.presentation.widgets

import androidx.compose.runtime.Composable
import ru.renlero.seller.products.list.productList.presentation.ProductListPreviews
import ru.renlero.seller_app.core.preview.AppPreview

@Composable
@ThemePreviews
fun SearchWithFiltersPreview3() {
    AppPreview {
        SearchWithFilters(state = ProductListPreviews.WITH_ERRORS_PREVIEW, onAction = { })
    }
}
