/*
 * Holds a composable slot that draws ProductsShimmer in DefaultColumnScope.instance, passing the
 * received State argument through unchanged.
 */
package ru.renlero.seller.products.list.productList.presentation

import androidx.compose.foundation.layout.DefaultColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import ru.renlero.seller_app.core.ui.compose.widget.products.ProductsShimmer

internal val ProductsScreenShimmerSlot: @Composable (State) -> Unit = {
    ProductsShimmer(DefaultColumnScope.instance, it)
}
