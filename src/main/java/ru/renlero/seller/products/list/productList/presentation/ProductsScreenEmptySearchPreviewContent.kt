/*
 * Holds a composable lambda that simply calls ProductsScreenEmptySearchPreview.
 */
package ru.renlero.seller.products.list.productList.presentation

import androidx.compose.runtime.Composable

internal val ProductsScreenEmptySearchPreviewContent: @Composable () -> Unit = {
    ProductsScreenEmptySearchPreview()
}
