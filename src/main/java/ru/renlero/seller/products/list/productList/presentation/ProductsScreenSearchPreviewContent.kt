/*
 * Holds a composable lambda that simply calls ProductsScreenSearchPreview.
 */
package ru.renlero.seller.products.list.productList.presentation

import androidx.compose.runtime.Composable

internal val ProductsScreenSearchPreviewContent: @Composable () -> Unit = {
    ProductsScreenSearchPreview()
}
