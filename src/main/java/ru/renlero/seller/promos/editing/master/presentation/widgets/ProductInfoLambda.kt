/*
 * Renders ProductInfo from the shared preview sample product, with no state of its own, so it can
 * be dropped in wherever a composable is expected.
 */
package ru.renlero.seller.promos.editing.master.presentation.widgets

import androidx.compose.runtime.Composable

import ru.renlero.seller.promos.editing.master.presentation.EditPromoProductPreview

/**
 * The sample's offerId, not its id, goes into skuId.
 */
val productInfoLambda: @Composable () -> Unit = {
    val sampleProduct = EditPromoProductPreview.sampleProduct
    ProductInfo(
        imageUrl = sampleProduct.imageUrl,
        productName = sampleProduct.name,
        skuId = sampleProduct.offerId,
    )
}
