/*
 * Renders PromoProductContent for the preview sample product with fixed inputs: enabled, quantity
 * "50", maximum price "300", an empty hint and a no-op action handler.
 */
package ru.renlero.seller.promos.editing.master.presentation.widgets

import androidx.compose.runtime.Composable

import ru.renlero.seller.promos.editing.master.presentation.EditPromoProductPreview

/**
 * Both flags are passed as false whatever the sample product holds.
 */
val promoProductContentLambda: @Composable () -> Unit = {
    val sampleProduct = EditPromoProductPreview.sampleProduct
    PromoProductContent(
        product = sampleProduct,
        quantity = "50",
        maxPrice = "300",
        isEnabled = true,
        hint = "",
        showQuantity = false,
        isStockRequired = false,
        onAction = {},
    )
}
