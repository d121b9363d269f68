/*
 * Holds a composable lambda that simply calls ProductsScreenSearchTextPreview.
 */
package ru.renlero.seller.products.list.productList.presentation

import androidx.compose.runtime.Composable

internal val ProductsScreenSearchTextPreviewContent: @Composable () -> Unit = {
    ProductsScreenSearchTextPreview()
}
