/*
 * Holds a composable lambda that simply calls ProductsScreenErrorPreview.
 */
package ru.renlero.seller.products.list.productList.presentation

import androidx.compose.runtime.Composable

internal val ProductsScreenErrorPreviewContent: @Composable () -> Unit = {
    ProductsScreenErrorPreview()
}
