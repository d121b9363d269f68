/*
 * Holds three composable lambdas that render ProductDetailScreen with the normal, loading and
 * error preview states, each with a no-op action handler and true as the third argument.
 */
package ru.renlero.seller_app.products.presentation.detail

import androidx.compose.runtime.Composable

internal val productDetailPreview: @Composable () -> Unit = {
    ProductDetailScreen(ProductDetailPreviews.productDetailState, {}, true)
}

internal val productDetailLoadingPreview: @Composable () -> Unit = {
    ProductDetailScreen(ProductDetailPreviews.productDetailLoadingState, {}, true)
}

internal val productDetailErrorPreview: @Composable () -> Unit = {
    ProductDetailScreen(ProductDetailPreviews.productDetailErrorState, {}, true)
}
