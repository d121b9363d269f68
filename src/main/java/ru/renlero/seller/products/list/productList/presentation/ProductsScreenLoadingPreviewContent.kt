/*
 * Holds a composable lambda that simply calls ProductsScreenLoadingPreview.
 */
package ru.renlero.seller.products.list.productList.presentation

import androidx.compose.runtime.Composable

internal val ProductsScreenLoadingPreviewContent: @Composable () -> Unit = {
    ProductsScreenLoadingPreview()
}
