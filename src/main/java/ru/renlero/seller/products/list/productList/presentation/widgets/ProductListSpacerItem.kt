/*
 * Adds a LazyListScope helper that appends exactly one item, a ProductsShimmer given 10.
 */
package ru.renlero.seller.products.list.productList.presentation.widgets

import androidx.compose.foundation.lazy.LazyListScope
import ru.renlero.seller_app.core.ui.compose.widget.products.ProductsShimmer

fun LazyListScope.ProductListSpacerItem() {
    item {
        ProductsShimmer(10)
    }
}
