/*
 * Holds a composable lambda that simply calls ProductsScreenNewEmptyStatePreview with no
 * arguments.
 */
package ru.renlero.seller.products.list.productList.presentation

import androidx.compose.runtime.Composable

internal val ProductsScreenNewEmptyStatePreviewContent: @Composable () -> Unit = {
    ProductsScreenNewEmptyStatePreview()
}
