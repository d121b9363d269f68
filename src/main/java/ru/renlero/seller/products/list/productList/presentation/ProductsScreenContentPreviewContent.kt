/*
 * Holds a composable lambda that simply calls ProductsScreenContentPreview.
 */
package ru.renlero.seller.products.list.productList.presentation

import androidx.compose.runtime.Composable

internal val ProductsScreenContentPreviewContent: @Composable () -> Unit = {
    ProductsScreenContentPreview()
}
